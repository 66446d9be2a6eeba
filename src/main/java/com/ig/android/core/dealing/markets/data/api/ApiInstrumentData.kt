/*
 * Describes one instrument read from JSON: identifiers, name, lot size, available currencies,
 * option type, permissions and feature flags. Several numeric values, such as contract size, pip
 * value and strike level, are kept as unparsed strings.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * lotSize is a BigDecimal, so its decimal precision survives. currencies holds every
 * ApiCurrencyData entry, while firstFxCurrency is a separate optional one. limitedRiskPremium is
 * required even though several other fields may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiInstrumentData(
    @JsonProperty("marketId") val marketId: String?,
    @JsonProperty("marketName") val marketName: String,
    @JsonProperty("epic") val epic: String,
    @JsonProperty("lotSize") val lotSize: BigDecimal,
    @JsonProperty("currencies") val currencies: List<ApiCurrencyData>,
    @JsonProperty("optionType") val optionType: ApiOptionType?,
    @JsonProperty("prompt") val prompt: String,
    @JsonProperty("editable") val editable: Boolean,
    @JsonProperty("mtfAvailable") val mtfAvailable: Boolean,
    @JsonProperty("viewPermission") val viewPermission: String,
    @JsonProperty("contractSize") val contractSize: String?,
    @JsonProperty("unit") val unit: String,
    @JsonProperty("valueOfOnePip") val valueOfOnePip: String?,
    @JsonProperty("limitedRiskPremium") val limitedRiskPremium: ApiUnitValue,
    @JsonProperty("firstFxCurrency") val firstFxCurrency: ApiCurrencyData?,
    @JsonProperty("igInstrumentId") val igInstrumentId: String?,
    @JsonProperty("strikeLevel") val strikeLevel: String?,
    @JsonProperty("marketAnalysisAvailable") val marketAnalysisAvailable: Boolean,
    @JsonProperty("stopsLimitsAllowed") val stopsLimitsAllowed: Boolean,
    @JsonProperty("instrumentType") val instrumentType: String?,
    @JsonProperty("isin") val isin: String?
)
