/*
 * Holds one price alert read from JSON, with the wire keys marketSide and instrument mapped onto
 * the differently named properties; message is the only field that may be null.
 */
package com.ig.android.core.dealing.alerts.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * As a data class, two alerts are equal only when every field matches, including timestamp and
 * marketSnapshot.
 */
data class PriceAlert(
    @JsonProperty("direction") val direction: String,
    @JsonProperty("marketSide") val marketPriceSide: String,
    @JsonProperty("marketLevel") val marketLevel: BigDecimal,
    @JsonProperty("message") val message: String?,
    @JsonProperty("id") val id: String,
    @JsonProperty("status") val status: String,
    @JsonProperty("timestamp") val timestamp: Long,
    @JsonProperty("instrument") val alertInstrument: AlertInstrument,
    @JsonProperty("marketSnapshot") val marketSnapshot: MarketSnapshot
)
