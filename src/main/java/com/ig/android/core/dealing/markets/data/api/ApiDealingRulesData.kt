/*
 * Describes a market's dealing limits read from JSON: minimum and maximum stop, limit, step and
 * deal-size values as ApiUnitValue. It also records whether guaranteed stops are allowed and the
 * trailing-stop preference.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each limit is nullable, but guaranteedStopsAllowed and trailingStopPreference are required, and
 * a null trailingStopPreference fails construction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiDealingRulesData(
    @JsonProperty("marketOrderPreference") val marketOrderPreference: String?,
    @JsonProperty(
        "minNormalStopOrLimitDistance"
    ) val minNormalStopOrLimitDistance: ApiUnitValue?,
    @JsonProperty("minDealSize") val minDealSize: ApiUnitValue?,
    @JsonProperty(
        "maxStopOrLimitDistance"
    ) val maxStopOrLimitDistance: ApiUnitValue?,
    @JsonProperty(
        "minControlledRiskStopDistance"
    ) val minControlledRiskStopDistance: ApiUnitValue?,
    @JsonProperty("minStepDistance") val minStepDistance: ApiUnitValue?,
    @JsonProperty("guaranteedStopsAllowed") val guaranteedStopsAllowed: Boolean,
    @JsonProperty("trailingStopPreference") val trailingStopPreference: String
)
