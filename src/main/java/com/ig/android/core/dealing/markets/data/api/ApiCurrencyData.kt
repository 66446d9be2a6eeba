package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * The exchange rate stays a string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiCurrencyData(
    @JsonProperty("code") val code: String,
    @JsonProperty("name") val name: String,
    @JsonProperty("symbol") val symbol: String,
    @JsonProperty("isDefault") val isDefault: Boolean,
    @JsonProperty("exchangeRate") val exchangeRate: String?,
    @JsonProperty("baseExchangeRate") val baseExchangeRate: BigDecimal?
)
