/*
 * Jackson-mapped response body whose JSON field landingPageUrl fills url.
 */
package com.ig.android.core.dealing.marketinfo.kid.network.gateway

import com.fasterxml.jackson.annotation.JsonProperty

data class KeyInformationDocumentsResponse(
        @JsonProperty("landingPageUrl")
        val url: String
)
