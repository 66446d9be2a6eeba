/*
 * Holds the deal reference read from a position response, skipping any other JSON properties
 * present.
 */
package com.ig.android.core.dealing.trade.positions.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiPositionResponse(
    @JsonProperty("dealReference")
    val dealReference: String
)
