package com.ig.android.core.dealing.deal.mtf.turbos

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Maps the JSON snapshot fields to properties; bid and offer come from the formatted fields, and
 * the nullable fields may be absent.
 */
data class MarketSnapshotData(
    @JsonProperty("bidFormatted") val bid: String,
    @JsonProperty("offerFormatted") val offer: String,
    @JsonProperty("decimalPlacesFactor") val decimalPlacesFactor: Int,
    @JsonProperty("leverage") val leverage: String,
    @JsonProperty("controlledMarketStatus") val controlledMarketStatus: Int?,
    @JsonProperty("marketStatus") val marketStatus: Int?,
    @JsonProperty("scalingFactor") val scalingFactor: BigDecimal?,
    @JsonProperty("offerSize") val offerSize: String? = null,
    @JsonProperty("bidDecimals") val bidDecimals: Int? = null,
    @JsonProperty("offerDecimals") val offerDecimals: Int? = null
)
