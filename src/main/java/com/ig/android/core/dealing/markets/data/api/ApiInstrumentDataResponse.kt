/*
 * Reads only the epic from an instrument response and ignores all other JSON keys.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ApiInstrumentDataResponse(
    @JsonProperty("epic") val epic: String
)
