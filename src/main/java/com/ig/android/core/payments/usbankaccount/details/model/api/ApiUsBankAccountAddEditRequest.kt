/*
 * Defines the JSON request body; the @field: target puts Jackson's property names on the backing
 * fields, so serialization uses exactly these keys.
 */
package com.ig.android.core.payments.usbankaccount.details.model.api

import com.fasterxml.jackson.annotation.JsonProperty

internal data class ApiUsBankAccountAddEditRequest(
    @field:JsonProperty("routingNumber")
    val routingNumber: String,

    @field:JsonProperty("accountNumber")
    val accountNumber: String,

    @field:JsonProperty("currency")
    val currency: String
)
