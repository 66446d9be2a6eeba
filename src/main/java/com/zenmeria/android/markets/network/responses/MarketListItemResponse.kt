/*
 * Holds one market row of a list response as Jackson reads it from JSON, with each constructor
 * parameter bound to its JSON key by @JsonProperty. Prices, ranges and changes stay as display
 * strings, while scalingFactor is read as a BigDecimal. Only crMarketStatus, ncrMarketStatus,
 * exchangeName, underlyingAsk and underlyingBid are nullable.
 */
package com.zenmeria.android.markets.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

data class MarketListItemResponse(
        @JsonProperty("epic")
        val epic: String,
        @JsonProperty("instrumentName")
        val instrumentName: String,
        @JsonProperty("instrumentType")
        val instrumentType: String,
        @JsonProperty("displayBid")
        val displayBid: String,
        @JsonProperty("displayOffer")
        val displayOffer: String,
        @JsonProperty("displayPeriod")
        val displayPeriod: String,
        @JsonProperty("high")
        val high: String,
        @JsonProperty("low")
        val low: String,
        @JsonProperty("netChange")
        val netChange: String,
        @JsonProperty("percentageChange")
        val percentageChange: String,
        @JsonProperty("scalingFactor")
        val scalingFactor: BigDecimal,
        @JsonProperty("crMarketStatus")
        val crMarketStatus: Int?,
        @JsonProperty("ncrMarketStatus")
        val ncrMarketStatus: Int?,
        @JsonProperty("mtfAvailable")
        val mtfAvailable: Boolean,
        @JsonProperty("dmaTradeable")
        val dmaTradable: Boolean,
        @JsonProperty("editable")
        val editable: Boolean,
        @JsonProperty("needsPermission")
        val needsPermission: Boolean,
        @JsonProperty("exchangeName")
        val exchangeName: String?,
        @JsonProperty("knockout")
        val knockout: Boolean,
        @JsonProperty("underlyingAsk")
        val underlyingAsk: String?,
        @JsonProperty("underlyingBid")
        val underlyingBid: String?,
        @JsonProperty("viewPermission")
        val viewPermission: String,
        @JsonProperty("delayTime")
        val delayTime: Long,
        @JsonProperty("decimalPlacesFactor")
        val decimalPlacesFactor: Int
        )
