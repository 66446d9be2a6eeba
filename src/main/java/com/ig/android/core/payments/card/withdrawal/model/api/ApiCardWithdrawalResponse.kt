/*
 * Holds the reply to a withdrawal call, keeping only its result string and ignoring any other JSON
 * fields.
 */
package com.ig.android.core.payments.card.withdrawal.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiCardWithdrawalResponse(
    @JsonProperty("result") val result: String
)
