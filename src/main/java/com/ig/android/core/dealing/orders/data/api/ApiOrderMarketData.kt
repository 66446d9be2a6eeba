/*
 * Holds the market snapshot that comes with a working order, built by Jackson from JSON and
 * exposed through ApiRatesMarketData and ApiDisplayPeriodMarketData. Parameters without val exist
 * only during construction, so a JSON value is kept only if the class body assigns it to a
 * property. The other values are set directly as val parameters.
 */
package com.ig.android.core.dealing.orders.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.data.api.ApiDisplayPeriodMarketData
import com.ig.android.core.dealing.data.api.ApiRatesMarketData

@JsonIgnoreProperties(ignoreUnknown = true)
class ApiOrderMarketData(
    @JsonProperty("bestBid") bestBid: String,
    @JsonProperty("bestOffer") bestOffer: String,
    @JsonProperty("displayBid") displayBid: String,
    @JsonProperty("displayOffer") displayOffer: String,
    @JsonProperty("displayPeriod") displayPeriod: String,
    @JsonProperty("ncrMarketStatus") ncrMarketStatus: Int,
    @JsonProperty("crMarketStatus") crMarketStatus: Int,
    @JsonProperty("updateTime") updateTime: Long,
    @JsonProperty("high") high: String,
    @JsonProperty("low") low: String,
    @JsonProperty("netChange") netChange: String,
    @JsonProperty("delayTime") delayTime: Long,
    @JsonProperty("percentageChange") percentageChange: String,
    @JsonProperty("instrumentName") instrumentName: String,
    @JsonProperty("epic") epic: String,
    @JsonProperty("lotSize") lotSize: Double,
    @JsonProperty("scalingFactor") scalingFactor: Int,
    @JsonProperty("decimalPlacesFactor") val decimalPlacesFactor: Int,
    @JsonProperty("editable") val isEditable: Boolean,
    @JsonProperty("sortablePeriod") val sortablePeriod: Int,
    @JsonProperty("mtfAvailable") val isMtfAvailable: Boolean,
    @JsonProperty("viewPermission") val viewPermission: String,
    @JsonProperty("strikeLevel") val strikeLevel: String?,
    @JsonProperty("igInstrumentId") igInstrumentId: String?,
    @JsonProperty("instrumentType") instrumentType: String?
) : ApiRatesMarketData, ApiDisplayPeriodMarketData {
    override val marketStatus: String = high
    override val bid: String = bestOffer
    override val offer: String = low
    override val bidDecimalPlaces: Int = ncrMarketStatus
    override val offerDecimalPlaces: Int = crMarketStatus
    /**
     * In a property initializer, a bare name refers to the constructor parameter, not to the
     * property being declared. This override and the ones after it therefore copy the parameter
     * value of the same name.
     */
    override val delayTime: Long = delayTime
    override val displayBid: String = displayBid
    override val displayOffer: String = displayOffer
    override val netChange: String = netChange
    override val percentageChange: String = percentageChange
    override val updateTime: Long = updateTime
    override val displayPeriod: String = displayPeriod
    override val epic: String = bestBid
    val epic2: String = epic
    /**
     * These properties carry no override modifier, so neither interface declares them. Code that
     * holds the object only as an interface type cannot read them.
     */
    val igInstrumentId: String? = igInstrumentId
    val instrumentName: String = instrumentName
    val instrumentType: String? = instrumentType
    val lotSize: Double = lotSize
    val scalingFactor: Int = scalingFactor
}
