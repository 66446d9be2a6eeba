package com.ig.android.core.dealing.deal.mtf.rates

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

/**
 * Snapshot of a reference instrument's formatted price data.
 */
data class ReferenceInstrumentSnapshot(
        @JsonProperty("midFormatted")
        val midFormatted: String,
        @JsonProperty("highFormatted")
        val highFormatted: String,
        @JsonProperty("lowFormatted")
        val lowFormatted: String,
        @JsonProperty("netChange")
        val netChange: String,
        @JsonProperty("percentageChange")
        val percentageChange: String,
        @JsonProperty("decimalPlacesFactor")
        val decimalPlacesFactor: Int,
        @JsonProperty("scalingFactor")
        val scalingFactor: BigDecimal?
)
