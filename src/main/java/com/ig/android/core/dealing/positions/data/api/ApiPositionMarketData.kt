/*
 * Holds the market prices and status that come with a position, read by Jackson from JSON with
 * unknown keys ignored. Some JSON fields are kept private and reach callers only through the
 * getters that implement ApiKnockoutRatesMarketData and ApiDisplayPeriodMarketData. Others are
 * bound straight to interface overrides or to plain public properties. Code written against those
 * interfaces sees the overriding getters, not the JSON key names.
 */
package com.ig.android.core.dealing.positions.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.data.api.ApiDisplayPeriodMarketData
import com.ig.android.core.dealing.data.api.ApiKnockoutRatesMarketData
import com.ig.android.core.dealing.markets.data.api.ApiOptionType

/**
 * Only optionType, knockoutPremium, underlyingAsk, underlyingBid, strikeLevel, igInstrumentId and
 * instrumentType accept null; every other parameter is declared non-null. The JSON keys editable
 * and mtfAvailable feed the properties isEditable and isMtfAvailable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiPositionMarketData(
    @param:JsonProperty("bestBid") private val bestBid: String,
    @param:JsonProperty("bestOffer") private val bestOffer: String,
    @param:JsonProperty("displayBid") override val displayBid: String,
    @param:JsonProperty("displayOffer") override val displayOffer: String,
    @param:JsonProperty("updateTime") override val updateTime: Long,
    @param:JsonProperty("optionType") val optionType: ApiOptionType?,
    @param:JsonProperty("ncrMarketStatus") private val ncrMarketStatus: Int,
    @param:JsonProperty("crMarketStatus") private val crMarketStatus: Int,
    @param:JsonProperty("displayPeriod") override val displayPeriod: String,
    @param:JsonProperty("high") private val high: String,
    @param:JsonProperty("low") private val low: String,
    @param:JsonProperty("netChange") override val netChange: String,
    @param:JsonProperty("delayTime") override val delayTime: Long,
    @param:JsonProperty("percentageChange") override val percentageChange: String,
    @param:JsonProperty("instrumentName") val instrumentName: String,
    @param:JsonProperty("epic") val epic3: String,
    @param:JsonProperty("lotSize") val lotSize: Double,
    @param:JsonProperty("scalingFactor") val scalingFactor: Int,
    @param:JsonProperty("decimalPlacesFactor") val decimalPlacesFactor: Int,
    @param:JsonProperty("editable") val isEditable: Boolean,
    @param:JsonProperty("sortablePeriod") val sortablePeriod: Int,
    @param:JsonProperty("mtfAvailable") val isMtfAvailable: Boolean,
    @param:JsonProperty("viewPermission") val viewPermission: String,
    @param:JsonProperty("knockoutPremium") private val knockoutPremium: String?,
    @param:JsonProperty("underlyingAsk") override val underlyingAsk: String?,
    @param:JsonProperty("underlyingBid") override val underlyingBid: String?,
    @param:JsonProperty("strikeLevel") val strikeLevel: String?,
    @param:JsonProperty("igInstrumentId") val igInstrumentId: String?,
    @param:JsonProperty("instrumentType") val instrumentType: String?,
) : ApiKnockoutRatesMarketData,
    ApiDisplayPeriodMarketData {
    override val epic: String
        get() = low

    override val underlyingMid: String?
        get() = knockoutPremium

    override val marketStatus: String
        get() = high

    // The interface's bid is the private bestBid string, returned as is without parsing or
    // formatting.
    override val bid: String
        get() = bestBid

    // The interface's offer is the private bestOffer string, likewise returned unchanged.
    override val offer: String
        get() = bestOffer

    override val bidDecimalPlaces: Int
        get() = ncrMarketStatus

    override val offerDecimalPlaces: Int
        get() = crMarketStatus
}
