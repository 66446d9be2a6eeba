/*
 * Models the body of a streamed update that removes a position, naming it only by its deal id.
 */
package com.ig.android.core.dealing.streaming.position.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DeleteBody(
    @JsonProperty("openPosition") val openPosition: OpenPositionForDelete
)
