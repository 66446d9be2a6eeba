/*
 * Maps the marketSnapshotData block and renames several JSON keys. Formatted bid, offer, high and
 * low arrive as strings, and percentageChange becomes changePercentage. The controlledMarketStatus
 * and marketStatus keys fill the controlled and non-controlled risk status fields.
 */
package com.ig.android.core.dealing.alerts.gateway

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * The last four fields default to null, so direct construction may leave them out, while
 * scalingFactor is kept as a BigDecimal.
 */
data class MarketSnapshotData(
    @JsonProperty("bidFormatted") val bid: String,
    @JsonProperty("offerFormatted") val offer: String,
    @JsonProperty("decimalPlacesFactor") val decimalPlacesFactor: Int,
    @JsonProperty("percentageChange") val changePercentage: String,
    @JsonProperty("highFormatted") val high: String,
    @JsonProperty("lowFormatted") val low: String,
    @JsonProperty("netChange") val netChange: String,
    @JsonProperty("updateTime") val updateTime: String?,
    @JsonProperty("controlledMarketStatus") val controlledRiskMarketStatus: Int?,
    @JsonProperty("marketStatus") val nonControlledRiskMarketStatus: Int?,
    @JsonProperty("scalingFactor") val scalingFactor: BigDecimal,
    @JsonProperty("lastUpdate") val lastUpdate: String? = null,
    @JsonProperty("changeTimestamp") val changeTimestamp: String? = null,
    @JsonProperty("priceDecimalPlaces") val priceDecimalPlaces: Int? = null,
    @JsonProperty("scalingDecimalPlaces") val scalingDecimalPlaces: Int? = null
)
