/*
 * One reference instrument as read by Jackson: its epic, the underlyingName field exposed as name,
 * and its market snapshot.
 */
package com.zenmeria.android.markets.network.gateway

import com.fasterxml.jackson.annotation.JsonProperty

data class ReferenceInstrument(
        @JsonProperty("referenceEpic")
        val referenceEpic:String,
        @JsonProperty("underlyingName")
        val name: String,
        @JsonProperty("referenceMarketSnapshotData")
        val snapshot: ReferenceInstrumentSnapshot
)
