/*
 * Wraps one position that sits under the JSON key position in a response body.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ApiPositionDataResponse constructor(
    @JsonProperty("position") val position: ApiPositionData
)
