/*
 * Contact fields for one locale as decoded by Jackson; every field is nullable, so a missing JSON
 * key yields null instead of failing.
 */
package com.zenmeria.android.contactdetails.network.response

import com.fasterxml.jackson.annotation.JsonProperty

data class ContactDetailsResponse(
    @JsonProperty("salesEmail")
    @get:JsonProperty("salesEmail")
    val salesEmail: String?,
    @JsonProperty("supportEmail")
    @get:JsonProperty("supportEmail")
    val supportEmail: String?,
    @JsonProperty("dealingNumbers")
    @get:JsonProperty("dealingNumbers")
    val dealingNumbers: List<String>?,
    @JsonProperty("salesNumbers")
    @get:JsonProperty("salesNumbers")
    val salesNumbers: List<String>?,
    @JsonProperty("supportNumbers")
    @get:JsonProperty("supportNumbers")
    val supportNumbers: List<String>?,
)
