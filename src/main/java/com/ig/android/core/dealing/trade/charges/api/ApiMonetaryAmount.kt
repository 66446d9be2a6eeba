/*
 * Pairs an exact BigDecimal amount with its currency code; this is the shape of every total in the
 * estimate response.
 */
package com.ig.android.core.dealing.trade.charges.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiMonetaryAmount(
    @JsonProperty("amount") val amount: BigDecimal,
    @JsonProperty("currencyCode") val currencyCode: String
)
