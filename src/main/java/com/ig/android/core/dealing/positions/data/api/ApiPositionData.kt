/*
 * Models one open position as Jackson reads it from JSON: each constructor parameter is bound to
 * the JSON key named in its annotation, and keys the class does not list are dropped. Sizes,
 * levels and book cost arrive as BigDecimal, while stop, limit and trailing values stay as
 * strings. ApiPositionWrapper pairs this data with the position's market data.
 */
package com.ig.android.core.dealing.positions.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.data.api.ApiDma
import java.math.BigDecimal

/**
 * Only stopType, dma, knockoutLevel and displayPeriod accept null. The JSON key exchangeRateFid is
 * read into the property exchangeRateEpic, so renaming either side alone breaks that binding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiPositionData(
    @param:JsonProperty("dealSize") val dealSize: BigDecimal,
    @param:JsonProperty("dealId") val dealId: String,
    @param:JsonProperty("formattedOpenLevel") val formattedOpenLevel: String,
    @param:JsonProperty("openLevel") val openLevel: BigDecimal,
    @param:JsonProperty("createdDate") val createdDate: Long,
    @param:JsonProperty("currencyCodeISO") val currencyCodeISO: String,
    @param:JsonProperty("currencySymbol") val currencySymbol: String,
    @param:JsonProperty("direction") val direction: String,
    @param:JsonProperty("stopLevel") val stopLevel: String,
    @param:JsonProperty("limitLevel") val limitLevel: String,
    @param:JsonProperty("trailingStep") val trailingStep: String,
    @param:JsonProperty("trailingStopDistance") val trailingStopDistance: String,
    @param:JsonProperty("stopType") val stopType: String?,
    @param:JsonProperty("dma") val dma: ApiDma?,
    @param:JsonProperty("knockoutLevel") val knockoutLevel: BigDecimal?,
    @param:JsonProperty("displayName") val displayName: String,
    @param:JsonProperty("bookCost") val bookCost: BigDecimal,
    @param:JsonProperty("riskType") val riskType: Int,
    @param:JsonProperty("displayPeriod") val displayPeriod: String?,
    @param:JsonProperty("period") val period: String,
    @param:JsonProperty("exchangeRateFid") val exchangeRateEpic: String,
)
