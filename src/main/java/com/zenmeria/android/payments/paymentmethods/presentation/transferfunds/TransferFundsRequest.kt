/*
 * Body of a transfer request; Jackson writes each field under the name set in its JsonProperty
 * annotation.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

data class TransferFundsRequest(
    @field:JsonProperty("amount") val amount: BigDecimal,
    @field:JsonProperty("fromAccountId") val fromAccountId: String,
    @field:JsonProperty("toAccountId") val toAccountId: String
)
