/*
 * Jackson-bound instrument flags and descriptors paired with a market snapshot in
 * MarketDataResponse; every property is non-nullable and has no default.
 */
package com.zenmeria.android.markets.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class InstrumentDataResponse(
    @JsonProperty("dmaTradeable")
    val dmaTradeable: Boolean,
    @JsonProperty("editable")
    val editable: Boolean,
    @JsonProperty("mtfAvailable")
    val mtfAvailable: Boolean,
    @JsonProperty("instrumentType")
    val instrumentType: String,
    @JsonProperty("displayPrompt")
    val displayPeriod: String,
    @JsonProperty("knockout")
    val knockout: Boolean,
    @JsonProperty("viewPermission")
    val viewPermission: String
){

}
