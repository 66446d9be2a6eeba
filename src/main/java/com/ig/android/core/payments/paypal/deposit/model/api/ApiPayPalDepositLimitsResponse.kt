/*
 * Holds the deposit range from the server as two BigDecimal values, so the amounts keep their
 * exact decimal form.
 */
package com.ig.android.core.payments.paypal.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Keys beyond the two bounds are ignored when parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiPayPalDepositLimitsResponse(
    @JsonProperty("minimumAmount")
    val minimumAmount: BigDecimal,
    @JsonProperty("maximumAmount")
    val maximumAmount: BigDecimal
)
