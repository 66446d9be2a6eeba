/*
 * Carries the JSON body for closing a position picked by its epic, whereas ApiClosePositionRequest
 * picks it by dealId. Jackson reads each property through its getter, so the @get:JsonProperty
 * names set the JSON keys. The margin details nest as an ApiMarginRequest object.
 */
package com.ig.android.core.dealing.trade.positions.data.api

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.trade.margin.data.api.ApiMarginRequest
import java.math.BigDecimal

/**
 * When dealTicketMargin, pointsThroughCurrentPrice or knockoutLevel is null, it is left out of the
 * output. Every other field is always written. Here knockoutLevel is a String, while the create
 * request types it as BigDecimal.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ApiCloseAggregatePositionRequest(
    @get:JsonProperty("epic") val epic: String,
    @get:JsonProperty("submittedTimestamp") val submittedTimestamp: Long,
    @get:JsonProperty("dealReference") val dealReference: String,
    @get:JsonProperty("dealTicketMargin") val dealTicketMargin: ApiMarginRequest?,
    @get:JsonProperty("direction") val direction: String,
    @get:JsonProperty("expiry") val expiry: String,
    @get:JsonProperty("guaranteed") val guaranteed: Boolean,
    @get:JsonProperty("level") val level: BigDecimal,
    @get:JsonProperty("orderType") val orderType: String,
    @get:JsonProperty("pointsThroughCurrentPrice") val pointsThroughCurrentPrice: BigDecimal?,
    @get:JsonProperty("quoteId") val quoteId: String,
    @get:JsonProperty("size") val size: BigDecimal,
    @get:JsonProperty("currencyCodeISO") val currencyCodeISO: String,
    @get:JsonProperty("timeInForce") val timeInForce: String,
    @get:JsonProperty("knockoutLevel") val knockoutLevel: String?
)
