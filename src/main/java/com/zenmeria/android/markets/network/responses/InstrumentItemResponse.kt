/*
 * Jackson-bound pairing of an instrument's epic with its instrument name, both non-null strings.
 */
package com.zenmeria.android.markets.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class InstrumentItemResponse(
    @JsonProperty("epic")
    val epic: String,
    @JsonProperty("instrumentName")
    val instrumentName: String
)
