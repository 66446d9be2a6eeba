/*
 * Jackson reads the withdrawal call's response into its single result string, ignoring any other
 * fields.
 */
package com.ig.android.core.payments.bankaccount.withdrawal.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiBankAccountWithdrawalResponse(
        @JsonProperty("result") val result: String
)
