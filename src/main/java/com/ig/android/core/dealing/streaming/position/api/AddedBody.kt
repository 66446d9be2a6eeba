/*
 * Models a streamed update body that pairs an opened position's data with its market's display
 * names.
 */
package com.ig.android.core.dealing.streaming.position.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AddedBody(
    @JsonProperty("openPosition") val positionData: ApiOpuPositionData,
    @JsonProperty("epic") val epic: ApiOpuEpic
)
