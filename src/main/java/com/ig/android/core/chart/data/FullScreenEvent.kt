/*
 * Holds one fullscreen flag, mapped by Jackson to the isFullscreen JSON key.
 */
package com.ig.android.core.chart.data

import com.fasterxml.jackson.annotation.JsonProperty

data class FullScreenEvent(
    @JsonProperty("isFullscreen") val isFullscreen: Boolean
)
