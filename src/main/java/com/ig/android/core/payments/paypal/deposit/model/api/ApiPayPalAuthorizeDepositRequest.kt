/*
 * Request body for authorizing a deposit; Jackson serializes each value under its getter-targeted
 * JSON name, so payPalToken is written as "paypalToken".
 */
package com.ig.android.core.payments.paypal.deposit.model.api

import com.fasterxml.jackson.annotation.JsonProperty

data class ApiPayPalAuthorizeDepositRequest(
    @get:JsonProperty("deepLinkUrlType")
    val deepLinkUrlType: String,
    @get:JsonProperty("authId")
    val authId: String,
    @get:JsonProperty("paypalToken")
    val payPalToken: String
)
