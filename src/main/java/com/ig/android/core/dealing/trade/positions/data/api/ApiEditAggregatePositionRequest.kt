/*
 * Request body for editing the stop and limit settings of several positions at once, where the
 * positions are picked by dealIds. Jackson serializes it through the annotated getters, using the
 * JSON names given in each annotation.
 */
package com.ig.android.core.dealing.trade.positions.data.api

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.trade.margin.data.api.ApiMarginRequest
import java.math.BigDecimal

/**
 * Null properties such as stopLevel, limitLevel or dealTicketMargin are left out of the JSON
 * rather than written as null. The Boolean flags are non-nullable, so every request includes them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ApiEditAggregatePositionRequest(

    @get:JsonProperty("dealReference")
    val dealReference: String,

    @get:JsonProperty("submittedTimestamp")
    val submittedTimestamp: Long,

    @get:JsonProperty("dealIds")
    val dealIds: List<String>,

    @get:JsonProperty("dealTicketMargin")
    val dealTicketMargin: ApiMarginRequest?,

    @get:JsonProperty("removeStops")
    val removeStops: Boolean,
    @get:JsonProperty("stopLevel")
    val stopLevel: BigDecimal?,
    @get:JsonProperty("trailingStop")
    val trailingStop: Boolean,
    @get:JsonProperty("guaranteedStop")
    val guaranteedStop: Boolean,
    @get:JsonProperty("trailingStopDistance")
    val trailingStopDistance: BigDecimal?,
    @get:JsonProperty("trailingStopIncrement")
    val trailingStopIncrement: BigDecimal?,

    @get:JsonProperty("removeLimits")
    val removeLimits: Boolean,
    @get:JsonProperty("limitLevel")
    val limitLevel: BigDecimal?
)
