/*
 * Pairs an instrument with its market data for one watchlist entry.
 */
package com.zenmeria.android.markets.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "marketDataResponse" fills the marketData property.
 */
data class WatchlistMarketListItemResponse(
        @JsonProperty("instrument")
        val instrument: InstrumentItemResponse,
        @JsonProperty("marketDataResponse")
        val marketData: MarketDataResponse
)
