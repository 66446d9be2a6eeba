/*
 * Reads the withdrawal response JSON, unknown keys ignored. It needs a withdrawalResult string,
 * while result may be null.
 */
package com.ig.android.core.payments.usbankaccount.withdrawal.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiUsBankAccountWithdrawalResponse(
    @param:JsonProperty("result") val result: String?,
    @param:JsonProperty("withdrawalResult") val withdrawalResult: String,
)
