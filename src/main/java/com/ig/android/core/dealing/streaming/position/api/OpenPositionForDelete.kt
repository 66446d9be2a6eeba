/*
 * Holds only the deal id of a position named in a delete update, and ignores any other JSON
 * fields.
 */
package com.ig.android.core.dealing.streaming.position.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OpenPositionForDelete(
    @JsonProperty("dealId") val dealId: String
)
