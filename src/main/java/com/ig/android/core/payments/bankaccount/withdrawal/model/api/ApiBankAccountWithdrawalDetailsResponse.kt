/*
 * Jackson reads a withdrawal-details response into this list of withdrawal methods, skipping any
 * JSON fields not declared here.
 */
package com.ig.android.core.payments.bankaccount.withdrawal.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiBankAccountWithdrawalDetailsResponse(
        @JsonProperty("withdrawMethods") val withdrawMethods: List<ApiWithdrawMethods>
)
