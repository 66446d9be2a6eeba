/*
 * Holds the reply to starting a deposit: a status, a PayPal URL, a token and an optional error
 * message.
 */
package com.ig.android.core.payments.paypal.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped; only errorMessage is nullable, while the other three fields are
 * non-null Strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiPayPalInitiateDepositResponse(
    @JsonProperty("status")
    val status: String,
    @JsonProperty("paypalUrl")
    val payPalUrl: String,
    @JsonProperty("token")
    val token: String,
    @JsonProperty("errorMessage")
    val errorMessage: String?
)
