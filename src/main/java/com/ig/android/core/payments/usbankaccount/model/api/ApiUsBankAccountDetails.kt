/*
 * Maps a JSON object holding a bank account number and routing number into a value, ignoring any
 * extra JSON fields.
 */
package com.ig.android.core.payments.usbankaccount.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiUsBankAccountDetails(
    @JsonProperty("accountNumber") val accountNumber: String,
    @JsonProperty("routingNumber") val routingNumber: String
)
