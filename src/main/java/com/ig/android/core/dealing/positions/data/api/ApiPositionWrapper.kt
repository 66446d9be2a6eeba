/*
 * Pairs one position with its market data, read from the JSON keys position and market.
 */
package com.ig.android.core.dealing.positions.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ApiPositionWrapper(
    @param:JsonProperty("position") val positionData: ApiPositionData,
    @param:JsonProperty("market") val marketData: ApiPositionMarketData,
)
