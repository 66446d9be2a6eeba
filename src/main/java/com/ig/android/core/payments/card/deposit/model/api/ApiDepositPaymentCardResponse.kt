/*
 * Jackson-read deposit card details: currency, expiry, card type, display number and the minimum
 * and maximum deposit amounts.
 */
package com.ig.android.core.payments.card.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * The JSON "id" maps to cardId, and the deposit limits use BigDecimal to keep exact values;
 * unknown fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiDepositPaymentCardResponse(
  @JsonProperty("id") val cardId: String,
  @JsonProperty("currencyCode") val currencyCode: String,
  @JsonProperty("expiryDate") val expiryDate: String,
  @JsonProperty("cardType") val cardType: String,
  @JsonProperty("presentationNumber") val presentationNumber: String,
  @JsonProperty("minimumAmountDeposit") val minimumAmountDeposit: BigDecimal,
  @JsonProperty("maximumAmountDeposit") val maximumAmountDeposit: BigDecimal,
)
