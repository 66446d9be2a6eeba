/*
 * Holds one market price snapshot that Jackson builds from a JSON object, binding each constructor
 * parameter to the key in its annotation. Prices, high, low and change arrive as preformatted
 * strings, while scalingFactor stays a BigDecimal and delayTime a Long, so nothing here parses
 * text. Unknown keys are skipped.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Several property names differ from their keys (netChange fills netChangeFormatted, updateTime
 * fills updateTimeFormatted), so renaming a property keeps the wire key, while editing the
 * annotation string changes which key is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiMarketSnapshotData constructor(
    @JsonProperty("netChange") val netChangeFormatted: String,
    @JsonProperty("decimalPlacesFactor") val decimalPlacesFactor: Int,
    @JsonProperty("scalingFactor") val scalingFactor: BigDecimal,
    @JsonProperty("bidFormatted") val bidFormatted: String,
    @JsonProperty("offerFormatted") val offerFormatted: String,
    @JsonProperty("bestBidFormatted") val bestBidFormatted: String,
    @JsonProperty("bestOfferFormatted") val bestOfferFormatted: String,
    @JsonProperty("bidQuoteId") val bidQuoteId: String,
    @JsonProperty("controlledSpread") val controlledSpread: String,
    @JsonProperty("offerQuoteId") val offerQuoteId: String,
    @JsonProperty("highFormatted") val highFormatted: String,
    @JsonProperty("lowFormatted") val lowFormatted: String,
    @JsonProperty("updateTime") val updateTimeFormatted: String?,
    @JsonProperty("underlyingBid") val underlyingBid: String?,
    @JsonProperty("underlyingAsk") val underlyingAsk: String?,
    @JsonProperty("knockoutPremium") val knockoutPremium: String?,
    @JsonProperty("marketStatus") val marketStatus: String,
    @JsonProperty("controlledMarketStatus") val controlledMarketStatus: String,
    @JsonProperty("percentageChange") val percentageChange: String,
    @JsonProperty("delayTime") val delayTime: Long,
    @JsonProperty("referenceEpic") val referenceEpic: String?
)
