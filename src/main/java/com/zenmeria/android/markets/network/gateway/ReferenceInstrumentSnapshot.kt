/*
 * Holds one instrument's market snapshot as deserialised by Jackson. The price and change figures
 * arrive as preformatted strings, while the market status and decimal places factor are integers.
 */
package com.zenmeria.android.markets.network.gateway

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class ReferenceInstrumentSnapshot(
    @JsonProperty("midFormatted") val midFormatted: String,
    @JsonProperty("highFormatted") val highFormatted: String,
    @JsonProperty("lowFormatted") val lowFormatted: String,
    @JsonProperty("netChange") val netChange: String,
    @JsonProperty("percentageChange") val percentageChange: String,
    @JsonProperty("marketStatus") val marketStatus: Int,
    @JsonProperty("decimalPlacesFactor") val decimalPlacesFactor: Int,
    @JsonProperty("scalingFactor") val scalingFactor: BigDecimal?,
)
