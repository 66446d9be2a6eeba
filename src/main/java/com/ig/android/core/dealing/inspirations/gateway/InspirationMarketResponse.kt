/*
 * Jackson model for one watchlist market, pairing instrument details with market data read from
 * the marketDataResponse key.
 */
package com.ig.android.core.dealing.inspirations.gateway

import com.fasterxml.jackson.annotation.JsonProperty

internal data class InspirationMarketResponse(
    @JsonProperty("instrument")
    val instrument: InstrumentItemResponse,
    @JsonProperty("marketDataResponse")
    val marketData: MarketDataResponse
)
