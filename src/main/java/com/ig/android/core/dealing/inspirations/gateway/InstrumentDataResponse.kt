/*
 * Jackson model holding an instrument type, which may be null.
 */
package com.ig.android.core.dealing.inspirations.gateway

import com.fasterxml.jackson.annotation.JsonProperty

internal data class InstrumentDataResponse(
    @JsonProperty("instrumentType")
    val instrumentType: String?
)
