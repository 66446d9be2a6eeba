/*
 * Jackson model for an instrument's epic and display name, both declared as non-null strings.
 */
package com.ig.android.core.dealing.inspirations.gateway

import com.fasterxml.jackson.annotation.JsonProperty

internal data class InstrumentItemResponse(
    @JsonProperty("epic")
    val epic: String,
    @JsonProperty("instrumentName")
    val instrumentName: String
)
