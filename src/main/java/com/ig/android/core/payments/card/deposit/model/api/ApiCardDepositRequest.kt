/*
 * Jackson request body carrying a deposit amount, card id and cvv2.
 */
package com.ig.android.core.payments.card.deposit.model.api

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class ApiCardDepositRequest(
  @get:JsonProperty("amount") val amount: BigDecimal,
  @get:JsonProperty("cardId") val cardId: String,
  @get:JsonProperty("cvv2") val cvv2: String,
)
