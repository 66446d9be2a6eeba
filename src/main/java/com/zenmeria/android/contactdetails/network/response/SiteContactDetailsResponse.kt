/*
 * Maps each locale key of one site to its contact details.
 */
package com.zenmeria.android.contactdetails.network.response

import com.fasterxml.jackson.annotation.JsonProperty

data class SiteContactDetailsResponse(
    @JsonProperty("locales")
    @get:JsonProperty("locales")
    val locales: Map<String, ContactDetailsResponse>,
)
