/*
 * Top-level JSON body: a map from site key to that site's locale-keyed contact details.
 */
package com.zenmeria.android.contactdetails.network.response

import com.fasterxml.jackson.annotation.JsonProperty

data class AllSitesContactDetailsResponse(
    @JsonProperty("sites")
    @get:JsonProperty("sites")
    val sites: Map<String, SiteContactDetailsResponse>,
)
