/*
 * Request body Jackson sends to place a working order. Each getter is written under the JSON key
 * named in its annotation. Level, size and the stop and limit distances are BigDecimal, so their
 * values are not rounded.
 */
package com.ig.android.core.dealing.trade.orders.data.api

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.trade.margin.data.api.ApiMarginRequest
import java.math.BigDecimal

/**
 * NON_NULL leaves goodTillDate, limitDistance, stopDistance and dealTicketMargin out of the JSON
 * when they are null. The other fields are non-null Kotlin types, so they are always written,
 * booleans included.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ApiCreateOrderRequest(
    @get:JsonProperty("level")
    val level: BigDecimal,
    @get:JsonProperty("size")
    val size: BigDecimal,
    @get:JsonProperty("currencyCode")
    val currencyCode: String,
    @get:JsonProperty("direction")
    val direction: String,
    @get:JsonProperty("type")
    val type: String,
    @get:JsonProperty("dealReference")
    val dealReference: String,
    @get:JsonProperty("timeInForce")
    val timeInForce: String,
    @get:JsonProperty("goodTillDate")
    val goodTillDate: Long?,
    @get:JsonProperty("epic")
    val epic: String,
    @get:JsonProperty("submittedTimestamp")
    val submittedTimestamp: Long,
    @get:JsonProperty("expiry")
    val expiry: String,
    @get:JsonProperty("limitDistance")
    val limitDistance: BigDecimal?,
    @get:JsonProperty("forceOpen")
    val forceOpen: Boolean,
    @get:JsonProperty("guaranteedStop")
    val guaranteedStop: Boolean,
    @get:JsonProperty("stopDistance")
    val stopDistance: BigDecimal?,
    @get:JsonProperty("dealTicketMargin")
    val dealTicketMargin: ApiMarginRequest?,
)
