/*
 * Carries the fields of one open position as read from a streamed update, with prices, sizes and
 * book cost held as BigDecimal so decimal values stay exact.
 */
package com.ig.android.core.dealing.streaming.position.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.data.api.ApiDma
import java.math.BigDecimal

/**
 * It is a plain class rather than a data class, so it gets no generated equals, hashCode or copy,
 * and instances compare by reference. The stop, limit and trailing fields arrive as strings rather
 * than numbers, and the JSON key exchangeRateFid fills the property exchangeRateEpic.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiOpuPositionData(
    @JsonProperty("dealSize") val dealSize: BigDecimal,
    @JsonProperty("dealId") val dealId: String,
    @JsonProperty("formattedOpenLevel") val formattedOpenLevel: String,
    @JsonProperty("openLevel") val openLevel: BigDecimal,
    @JsonProperty("createdDate") val createdDate: Long,
    @JsonProperty("currencyCodeISO") val currencyCodeISO: String,
    @JsonProperty("currencySymbol") val currencySymbol: String,
    @JsonProperty("direction") val direction: String,
    @JsonProperty("stopLevel") val stopLevel: String,
    @JsonProperty("limitLevel") val limitLevel: String,
    @JsonProperty("trailingStep") val trailingStep: String,
    @JsonProperty("trailingStopDistance") val trailingStopDistance: String,
    @JsonProperty("riskType") val riskType: Int,
    @JsonProperty("epic") val epic: String,
    @JsonProperty("dma") val dma: ApiDma?,
    @JsonProperty("knockoutLevel") val knockoutLevel: BigDecimal?,
    @JsonProperty("bookCost") val bookCost: BigDecimal,
    @JsonProperty("stopType") val stopType: String?,
    @JsonProperty("period") val period: String?,
    @JsonProperty("exchangeRateFid") val exchangeRateEpic: String
)
