/*
 * Wraps one streamed positions message as a typed header and a body kept as a raw JSON tree.
 */
package com.ig.android.core.dealing.streaming.position.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiPositionsUpdate(
    @JsonProperty("header") val header: Header,
    @JsonProperty("body") val body: JsonNode
)
