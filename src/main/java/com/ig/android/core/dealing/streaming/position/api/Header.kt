/*
 * Maps a message header down to its content type string and skips any other header fields.
 */
package com.ig.android.core.dealing.streaming.position.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Header(
    @JsonProperty("contentType") val contentType: String
)
