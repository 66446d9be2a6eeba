/*
 * Holds the withdrawMethods list of card entries returned by the withdraw-methods call, and skips
 * unknown JSON fields.
 */
package com.ig.android.core.payments.card.withdrawal.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiWithdrawMethodsResponse(
    @JsonProperty("withdrawMethods") val withdrawMethods: List<ApiWithdrawalPaymentCardResponse>
)
