/*
 * Carries the JSON body for closing one position, picked by its dealId. Each key comes from a
 * getter-targeted @get:JsonProperty, so renaming a Kotlin property leaves the wire name unchanged.
 * direction, orderType and timeInForce go out as plain strings.
 */
package com.ig.android.core.dealing.trade.positions.data.api

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.trade.margin.data.api.ApiMarginRequest
import java.math.BigDecimal

/**
 * Only dealTicketMargin and pointsThroughCurrentPrice can be null, and NON_NULL omits them when
 * they are. The other ten fields always appear in the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ApiClosePositionRequest(
    @get:JsonProperty("dealId") val dealId: String,
    @get:JsonProperty("dealReference") val dealReference: String,
    @get:JsonProperty("dealTicketMargin") val dealTicketMargin: ApiMarginRequest?,
    @get:JsonProperty("direction") val direction: String,
    @get:JsonProperty("expiry") val expiry: String,
    @get:JsonProperty("level") val level: BigDecimal,
    @get:JsonProperty("orderType") val orderType: String,
    @get:JsonProperty("pointsThroughCurrentPrice") val pointsThroughCurrentPrice: BigDecimal?,
    @get:JsonProperty("quoteId") val quoteId: String,
    @get:JsonProperty("size") val size: BigDecimal,
    @get:JsonProperty("submittedTimestamp") val submittedTimestamp: Long,
    @get:JsonProperty("timeInForce") val timeInForce: String,
)
