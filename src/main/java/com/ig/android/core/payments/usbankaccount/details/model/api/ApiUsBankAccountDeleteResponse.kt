/*
 * Delete response body; errorMessage is nullable so the JSON may send null for it, and unknown
 * extra fields are ignored.
 */
package com.ig.android.core.payments.usbankaccount.details.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiUsBankAccountDeleteResponse(
    @JsonProperty("result")
    val result: String,

    @JsonProperty("errorMessage")
    val errorMessage: String?
)
