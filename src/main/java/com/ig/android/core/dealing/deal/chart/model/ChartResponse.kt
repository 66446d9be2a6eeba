/*
 * Jackson-mapped chart response holding the url JSON property.
 */
package com.ig.android.core.dealing.deal.chart.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ChartResponse(
    @JsonProperty("url") val url: String
)
