/*
 * Request body for amending a working order. Unlike the create request, it has no size, direction,
 * epic, currency, expiry or forceOpen field. It carries only the new level, the order type, the
 * time in force with its optional good-till date, the stop and limit settings and the optional
 * margin.
 */
package com.ig.android.core.dealing.trade.orders.data.api

import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.trade.margin.data.api.ApiMarginRequest
import java.math.BigDecimal

data class ApiEditOrderRequest(
    @get:JsonProperty("level")
    val level: BigDecimal,
    @get:JsonProperty("type")
    val type: String,
    @get:JsonProperty("dealReference")
    val dealReference: String,
    @get:JsonProperty("timeInForce")
    val timeInForce: String,
    @get:JsonProperty("goodTillDate")
    val goodTillDate: Long?,
    @get:JsonProperty("submittedTimestamp")
    val submittedTimestamp: Long,
    @get:JsonProperty("limitDistance")
    val limitDistance: BigDecimal?,
    @get:JsonProperty("guaranteedStop")
    val guaranteedStop: Boolean,
    @get:JsonProperty("stopDistance")
    val stopDistance: BigDecimal?,
    @get:JsonProperty("dealTicketMargin")
    val dealTicketMargin: ApiMarginRequest?,
)
