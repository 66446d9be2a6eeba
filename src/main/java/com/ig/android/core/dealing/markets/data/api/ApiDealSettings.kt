/*
 * Carries the last traded deal values and the default deal choices read from JSON. Each one is a
 * nullable string, so any of them may be absent or null. Sizes and distances stay as unparsed text
 * for callers to convert.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiDealSettings(
    @JsonProperty("lastTradedDealSize") val lastTradedDealSize: String?,
    @JsonProperty("lastTradedDealCurrency") val lastTradedDealCurrency: String?,
    @JsonProperty("lastTradedStopType") val lastTradedStopType: String?,
    @JsonProperty("lastTradedStopDistance") val lastTradedStopDistance: String?,
    @JsonProperty("lastTradedLimitDistance") val lastTradedLimitDistance: String?,
    @JsonProperty("lastTradedPointsThroughCurrent") val lastTradedPointsThroughCurrent: String?,
    @JsonProperty(
        "lastTradedTrailingStopIncrement"
    ) val lastTradedTrailingStopIncrement: String?,
    @JsonProperty("defaultStopType") val defaultStopType: String?,
    @JsonProperty("defaultDealSize") val defaultDealSize: String?
)
