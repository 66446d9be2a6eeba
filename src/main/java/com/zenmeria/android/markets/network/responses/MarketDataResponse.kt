/*
 * Joins the JSON "marketSnapshotData" and "instrumentData" objects into one market response, both
 * non-null.
 */
package com.zenmeria.android.markets.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class MarketDataResponse(
    @JsonProperty("marketSnapshotData")
    val snapshot: MarketSnapshotData,
    @JsonProperty("instrumentData")
    val instrument: InstrumentDataResponse
){

}
