package com.ig.android.core.dealing.marketdata.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.data.DealDirection

// Data model for parsing messages received via the WebView bridge:// protocol
// Payload of the deal/open message
data class DealOpen(
    @JsonProperty("type") val type: DealOpenType?,
    @JsonProperty("epic") val epic: String,
    @JsonProperty("direction") val direction: DealDirection
)
