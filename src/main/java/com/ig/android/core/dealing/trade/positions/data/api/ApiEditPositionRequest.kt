/*
 * Request body for editing the stop and limit settings of a single position. It has the same stop,
 * limit and margin fields as the aggregate edit, but no dealIds and no removeStops or removeLimits
 * flags.
 */
package com.ig.android.core.dealing.trade.positions.data.api

import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.trade.margin.data.api.ApiMarginRequest
import java.math.BigDecimal

/**
 * There is no class-level JsonInclude rule here, so how null levels are written depends on how the
 * ObjectMapper is configured.
 */
data class ApiEditPositionRequest(

    @get:JsonProperty("dealReference")
    val dealReference: String,

    @get:JsonProperty("dealTicketMargin")
    val dealTicketMargin: ApiMarginRequest?,

    @get:JsonProperty("submittedTimestamp")
    val submittedTimestamp: Long,

    @get:JsonProperty("limitLevel")
    val limitLevel: BigDecimal?,

    @get:JsonProperty("guaranteedStop")
    val guaranteedStop: Boolean,
    @get:JsonProperty("stopLevel")
    val stopLevel: BigDecimal?,
    @get:JsonProperty("trailingStop")
    val trailingStop: Boolean,
    @get:JsonProperty("trailingStopDistance")
    val trailingStopDistance: BigDecimal?,
    @get:JsonProperty("trailingStopIncrement")
    val trailingStopIncrement: BigDecimal?
)
