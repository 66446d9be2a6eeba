/*
 * Maps a JSON response that pairs a result string with personal details read from the
 * personalDetailsDTO key, and those details are nullable.
 */
package com.ig.android.core.payments.usbankaccount.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiUsBankAccountPersonalDetailsWrapper(
    @JsonProperty("result") val result: String,
    @JsonProperty("personalDetailsDTO") val personalDetails: ApiUsBankPersonalDetails?
)
