/*
 * Holds a market snapshot read from JSON by Jackson. Its Kotlin property names mirror those of
 * MarketListItemResponse, but they are bound to different JSON keys.
 */
package com.zenmeria.android.markets.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

/**
 * Several JSON keys differ from the property names. For example, "highFormatted" fills high,
 * "controlledMarketStatus" fills crMarketStatus, "marketStatus" fills ncrMarketStatus and
 * "bidFormatted" fills displayBid. Unlike the list item, it also carries best bid, best offer and
 * an optional mid value.
 */
data class MarketSnapshotData(
        @JsonProperty("netChange")
        val netChange: String,
        @JsonProperty("percentageChange")
        val percentageChange: String,
        @JsonProperty("highFormatted")
        val high: String,
        @JsonProperty("lowFormatted")
        val low: String,
        @JsonProperty("controlledMarketStatus")
        val crMarketStatus: Int?,
        @JsonProperty("marketStatus")
        val ncrMarketStatus: Int?,
        @JsonProperty("bidFormatted")
        val displayBid: String,
        @JsonProperty("offerFormatted")
        val displayOffer: String,
        @JsonProperty("bestBidFormatted")
        val bestBid: String,
        @JsonProperty("bestOfferFormatted")
        val bestOffer: String,
        @JsonProperty("scalingFactor")
        val scalingFactor: BigDecimal,
        @JsonProperty("underlyingAsk")
        val underlyingAsk: String?,
        @JsonProperty("underlyingBid")
        val underlyingBid: String?,
        @JsonProperty("midFormatted")
        val midFormatted: String?,
        @JsonProperty("delayTime")
        val delayTime: Long,
        @JsonProperty("decimalPlacesFactor")
        val decimalPlacesFactor: Int
)
