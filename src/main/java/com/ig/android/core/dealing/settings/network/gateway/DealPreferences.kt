/*
 * Holds the result of the GET preferences call, which Jackson maps from five boolean JSON fields
 * named by the annotations. The limit and stop flags are read separately here, although the
 * repository always writes them together.
 */
package com.ig.android.core.dealing.settings.network.gateway

import com.fasterxml.jackson.annotation.JsonProperty

data class DealPreferences(
    @JsonProperty("rememberLastTradedSize") val rememberLastTradedSize: Boolean,
    @JsonProperty("rememberLastTradedLimitDistance") val rememberLastTradedLimitDistance: Boolean,
    @JsonProperty("rememberLastTradedStopTypeAndDistance") val rememberLastTradedStopTypeAndDistance: Boolean,
    @JsonProperty("showForceOpen") val showForceOpen: Boolean,
    @JsonProperty("forceOpen") val forceOpen: Boolean
)
