/*
 * Jackson request body for a surcharge, holding an amount, card id and currency code.
 */
package com.ig.android.core.payments.card.deposit.model.api

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * JSON names sit on the getters, which are used for serialization.
 */
data class ApiCardDepositSurchargeRequest(
  @get:JsonProperty("amount") val amount: BigDecimal,
  @get:JsonProperty("cardId") val cardId: String,
  @get:JsonProperty("currencyCode") val currencyCode: String,
)
