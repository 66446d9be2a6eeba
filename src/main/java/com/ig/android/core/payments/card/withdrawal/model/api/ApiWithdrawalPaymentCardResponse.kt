/*
 * Describes one card the user can withdraw to, read from JSON with unknown fields ignored: its id,
 * card type, ISO currency code, smallest allowed withdrawal amount and display text.
 */
package com.ig.android.core.payments.card.withdrawal.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiWithdrawalPaymentCardResponse(
    @JsonProperty("id") val cardId: String,
    @JsonProperty("cardType") val cardType: String,
    @JsonProperty("isoCurrencyCode") val isoCurrencyCode: String,
    @JsonProperty("minimumWithdrawalAmount") val minimumWithdrawalAmount: BigDecimal,
    @JsonProperty("displayValue") val displayValue: String
)
