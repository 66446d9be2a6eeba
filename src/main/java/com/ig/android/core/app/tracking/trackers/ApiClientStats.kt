/*
 * Carries one deal's timing, connection and device details as the JSON body that
 * DealClientStatsApi posts. Jackson takes the JSON property names from the getter annotations.
 */
package com.ig.android.core.app.tracking.trackers

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only dealReference and dealId are nullable, so they are the only fields left out of the JSON
 * when null; every other field is always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ApiClientStats(
        @get:JsonProperty("dealReference") val dealReference: String?,
        @get:JsonProperty("dealId") val dealId: String?,
        @get:JsonProperty("lightstreamerMode") val lightstreamerMode: String,
        @get:JsonProperty("action") val action: String,
        @get:JsonProperty("epic") val epic: String,
        @get:JsonProperty("finalStatus") val finalStatus: String,
        @get:JsonProperty("startTimestamp") val startTimestamp: Long,
        @get:JsonProperty("firstPollElapsed") val firstPollElapsed: Long,
        @get:JsonProperty("manualDealResponseElapsed") val manualDealResponseElapsed: Long,
        @get:JsonProperty("confirmSource") val confirmSource: String,
        @get:JsonProperty("initialDealResponseElapsed") val initialDealResponseElapsed: Long,
        @get:JsonProperty("totalTimeElapsed") val totalTimeElapsed: Long,
        @get:JsonProperty("carrier") val carrier: String,
        @get:JsonProperty("connectivity") val connectivity: String,
        @get:JsonProperty("deviceMake") val deviceMake: String,
        @get:JsonProperty("lsServerName") val lsServerName: String)
