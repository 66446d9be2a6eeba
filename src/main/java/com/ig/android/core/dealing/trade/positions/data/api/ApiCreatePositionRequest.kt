/*
 * Carries the JSON body for opening a position on an epic, with optional limit, stop and knockout
 * settings. Keys are fixed by @get:JsonProperty on each getter. Prices, sizes and distances stay
 * BigDecimal, so they keep exact decimal values. The margin details nest as an ApiMarginRequest
 * object.
 */
package com.ig.android.core.dealing.trade.positions.data.api

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.trade.margin.data.api.ApiMarginRequest
import java.math.BigDecimal

/**
 * NON_NULL drops any of the eight nullable fields that is null, such as limitLevel or
 * trailingStopIncrement. forceOpen, guaranteedStop and trailingStop are non-nullable Booleans, so
 * they are always sent, even when false. Limits and stops each offer both a distance and a level,
 * and the class does not check that only one of them is set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ApiCreatePositionRequest(
    @get:JsonProperty("currencyCode") val currencyCode: String,
    @get:JsonProperty("dealReference") val dealReference: String,
    @get:JsonProperty("dealTicketMargin") val dealTicketMargin: ApiMarginRequest?,
    @get:JsonProperty("direction") val direction: String,
    @get:JsonProperty("epic") val epic: String,
    @get:JsonProperty("expiry") val expiry: String,
    @get:JsonProperty("forceOpen") val forceOpen: Boolean,
    @get:JsonProperty("knockoutLevel") val knockoutLevel: BigDecimal?,
    @get:JsonProperty("level") val level: BigDecimal,
    @get:JsonProperty("orderType") val orderType: String,
    @get:JsonProperty("pointsThroughCurrentPrice") val pointsThroughCurrentPrice: BigDecimal?,
    @get:JsonProperty("quoteId") val quoteId: String,
    @get:JsonProperty("size") val size: BigDecimal,
    @get:JsonProperty("submittedTimestamp") val submittedTimestamp: Long,
    @get:JsonProperty("timeInForce") val timeInForce: String,
    @get:JsonProperty("limitDistance") val limitDistance: BigDecimal?,
    @get:JsonProperty("limitLevel") val limitLevel: BigDecimal?,
    @get:JsonProperty("guaranteedStop") val guaranteedStop: Boolean,
    @get:JsonProperty("stopDistance") val stopDistance: BigDecimal?,
    @get:JsonProperty("stopLevel") val stopLevel: BigDecimal?,
    @get:JsonProperty("trailingStop") val trailingStop: Boolean,
    @get:JsonProperty("trailingStopIncrement") val trailingStopIncrement: BigDecimal?,
)
