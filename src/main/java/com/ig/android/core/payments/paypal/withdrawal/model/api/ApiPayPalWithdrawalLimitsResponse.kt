/*
 * Jackson reads the withdrawal-limits JSON body into this type.
 */
package com.ig.android.core.payments.paypal.withdrawal.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Unknown JSON fields are skipped instead of failing parsing, and the amounts stay exact as
 * BigDecimal.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiPayPalWithdrawalLimitsResponse(
    @JsonProperty("minimumAmount")
    val minimumAmount: BigDecimal,

    @JsonProperty("maximumAmount")
    val maximumAmount: BigDecimal,
)
