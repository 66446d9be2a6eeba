/*
 * Request body for starting a deposit; Jackson writes amount and currency through getter-targeted
 * names.
 */
package com.ig.android.core.payments.paypal.deposit.model.api

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class ApiPayPalInitiateDepositRequest(
    @get:JsonProperty("amount")
    val amount: BigDecimal,
    @get:JsonProperty("currency")
    val currency: String
)
