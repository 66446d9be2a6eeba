/*
 * Maps a market's display name and its optional display period, and skips any unknown JSON fields
 * during parsing.
 */
package com.ig.android.core.dealing.streaming.position.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiOpuEpic(
    @JsonProperty("displayName") val displayName: String,
    @JsonProperty("displayPeriod") val displayPeriod: String?
)
