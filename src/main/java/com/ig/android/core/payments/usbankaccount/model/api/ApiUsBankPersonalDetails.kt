/*
 * Maps a JSON object of personal details (account owner, date of birth, registered address and
 * SSN) into a value that keeps every field as an unparsed string.
 */
package com.ig.android.core.payments.usbankaccount.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiUsBankPersonalDetails(
    @JsonProperty("accountOwner") val accountOwner: String,
    @JsonProperty("dateOfBirth") val dateOfBirth: String,
    @JsonProperty("registeredAddress") val registeredAddress: String,
    @JsonProperty("ssnNumber") val ssnNumber: String
)
