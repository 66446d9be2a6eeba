/*
 * Holds one signal's fields as mapped from JSON by Jackson, each property bound to its same-named
 * key through @JsonProperty; nullable types mark the values that may be null.
 */
package com.ig.android.core.dealing.widget.signal.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.dealing.data.DealDirection

/**
 * Levels arrive as a list of lists, so each inner list groups several Level entries.
 */
data class SignalInfoResponse(
    @JsonProperty("direction") val direction: DealDirection,
    @JsonProperty("defaultEpic") val defaultEpic: String,
    @JsonProperty("origin") val origin: Origin,
    @JsonProperty("levels") val levels: List<List<Level>>,
    @JsonProperty("smallChartUrl") val smallChartUrl: String,
    @JsonProperty("analysis") val analysis: List<String>?,
    @JsonProperty("signalStart") val signalStart: Long?,
    @JsonProperty("duration") val duration: SignalDuration,
    @JsonProperty("latestUpdateTime") val latestUpdateTime: Long,
    @JsonProperty("confidence") val confidence: String?,
    @JsonProperty("updates") val updates: List<SignalUpdate>?
)
