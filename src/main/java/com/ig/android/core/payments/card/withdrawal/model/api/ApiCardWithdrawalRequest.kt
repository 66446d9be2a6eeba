/*
 * Holds the JSON body of a card withdrawal request: the amount, the withdrawal type and the card
 * id, which is sent under the key id.
 */
package com.ig.android.core.payments.card.withdrawal.model.api

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonInclude(JsonInclude.Include.NON_NULL)
data class ApiCardWithdrawalRequest(
    @get:JsonProperty("amount") val amount: BigDecimal,
    @get:JsonProperty("withdrawType") val withdrawType: String,
    @get:JsonProperty("id") val cardId: String
)
