/*
 * Describes an open position from JSON: deal id, direction, stop and limit levels, trailing stop
 * settings, currency, size, opening level and market identifiers. Formatted values are strings,
 * while openLevel and knockoutLevel are BigDecimal and riskType is an Int.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Several keys differ from their properties: dealSize fills size, formattedOpenLevel fills
 * openingLevelFormatted, trailingStep fills trailingStopIncrement and exchangeRateFid fills
 * exchangeRateEpic.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiPositionData constructor(
    @JsonProperty("dealId") val dealId: String,
    @JsonProperty("direction") val direction: String,
    @JsonProperty("stopType") val stopType: String?,
    @JsonProperty("stopLevel") val stopLevel: String,
    @JsonProperty("limitLevel") val limitLevel: String,
    @JsonProperty("trailingStopDistance") val trailingStopDistance: String?,
    @JsonProperty("trailingStep") val trailingStopIncrement: String?,
    @JsonProperty("knockoutLevel") val knockoutLevel: BigDecimal?,
    @JsonProperty("currencyCodeISO") val currencyCode: String,
    @JsonProperty("currencySymbol") val currencySymbol: String,
    @JsonProperty("dealSize") val size: String,
    @JsonProperty("formattedOpenLevel") val openingLevelFormatted: String,
    @JsonProperty("openLevel") val openLevel: BigDecimal,
    @JsonProperty("displayName") val displayName: String,
    @JsonProperty("riskType") val riskType: Int,
    @JsonProperty("epic") val epic: String,
    @JsonProperty("displayPeriod") val displayPeriod: String,
    @JsonProperty("period") val period: String,
    @JsonProperty("exchangeRateFid") val exchangeRateEpic: String
)
