/*
 * Holds a commission rate read from JSON, with the charge kept as text and the currency code
 * optional.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.data.RateType

/**
 * The JSON key currencyIsoCode fills currencyCodeISO.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiCommissionsRateData constructor(
    @JsonProperty("rateType") val rateType: RateType,
    @JsonProperty("currencyIsoCode") val currencyCodeISO: String?,
    @JsonProperty("charge") val charge: String?
)
