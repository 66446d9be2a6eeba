package com.ig.android.core.payments.usbankaccount.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @property result     the result of the deposit.
 * @property message    a message regarding the response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiUsBankAccountDepositResponse(
    @param:JsonProperty("result")
    val result: String,
    @param:JsonProperty("message")
    val message: String
)
