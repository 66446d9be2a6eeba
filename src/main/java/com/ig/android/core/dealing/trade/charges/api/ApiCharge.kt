/*
 * Holds one named charge parsed from JSON: an exact BigDecimal amount, its currency code and a
 * display name; extra JSON keys are ignored.
 */
package com.ig.android.core.dealing.trade.charges.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiCharge(
    @JsonProperty("amount") val amount: BigDecimal,
    @JsonProperty("currencyCode") val currencyCode: String,
    @JsonProperty("displayName") val displayName: String
)
