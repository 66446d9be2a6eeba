/*
 * Holds the parsed authorization reply; the JSON key "message" fills errorMessage, which may be
 * null.
 */
package com.ig.android.core.payments.paypal.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys not declared here are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiPayPalAuthorizeDepositResponse(
    @JsonProperty("transactionStatus")
    val transactionStatus: String,
    @JsonProperty("message")
    val errorMessage: String?
)
