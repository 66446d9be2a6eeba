/*
 * Request body for the stops and limits PUT. The annotations sit on the getters, so Jackson uses
 * these names when it serialises the body.
 */
package com.ig.android.core.dealing.settings.network.gateway

import com.fasterxml.jackson.annotation.JsonProperty

data class StopsAndLimitsPreferences(
    @get:JsonProperty(value = "rememberLastTradedLimitDistance")
    val rememberLastTradedLimitDistance: Boolean,
    @get:JsonProperty(value = "rememberLastTradedStopTypeAndDistance")
    val rememberLastTradedStopTypeAndDistance: Boolean
)
