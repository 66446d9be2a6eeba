/*
 * Response body holding non-null message and result strings; ignoreUnknown lets Jackson skip extra
 * JSON fields instead of failing.
 */
package com.ig.android.core.payments.usbankaccount.details.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiUsBankAccountAddEditResponse(
    @JsonProperty("message")
    val message: String,

    @JsonProperty("result")
    val result: String
)
