/*
 * Market data for one market; knockoutData is nullable, and whether it is present sets the model's
 * knockout flag.
 */
package com.ig.android.core.dealing.inspirations.gateway

import com.fasterxml.jackson.annotation.JsonProperty

internal data class MarketDataResponse(
    @JsonProperty("knockoutData")
    val knockoutData: KnockoutDataResponse?,
    @JsonProperty("instrumentData")
    val instrumentData: InstrumentDataResponse
)
