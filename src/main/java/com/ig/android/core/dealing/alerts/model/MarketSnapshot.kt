/*
 * Jackson-bound market data that keeps prices as display strings. marketStatus is the only
 * nullable field, and a null or unknown name resolves to no AlertMarketStatus.
 */
package com.ig.android.core.dealing.alerts.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class MarketSnapshot(
    @JsonProperty("displayBid") val displayBid: String,
    @JsonProperty("displayOffer") val displayOffer: String,
    @JsonProperty("marketStatus") val marketStatus: String?,
    @JsonProperty("decimalPlacesFactor") val decimalPlacesFactor: Int,
    @JsonProperty("scalingFactor") val scalingFactor: BigDecimal
)
