/*
 * Holds one raw tracking event string, which Jackson maps to the JSON key eventJson.
 */
package com.ig.android.core.chart.data

import com.fasterxml.jackson.annotation.JsonProperty

internal data class ChartsTrackingEvent(
    @JsonProperty("eventJson") val rawEvent: String
)
