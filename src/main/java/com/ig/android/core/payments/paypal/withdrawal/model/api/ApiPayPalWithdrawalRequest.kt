/*
 * Serves as the JSON body for a withdrawal request; the annotations target the getters, so Jackson
 * writes the "amount" and "currency" names when serializing.
 */
package com.ig.android.core.payments.paypal.withdrawal.model.api

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class ApiPayPalWithdrawalRequest(
    @get:JsonProperty("amount")
    val amount: BigDecimal,

    @get:JsonProperty("currency")
    val currency: String
)
