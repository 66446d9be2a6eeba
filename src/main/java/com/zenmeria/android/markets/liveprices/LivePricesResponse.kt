/*
 * Jackson body of the markets endpoint, wrapping its market list.
 */
package com.zenmeria.android.markets.liveprices

import com.fasterxml.jackson.annotation.JsonProperty

data class LivePricesResponse(
    @JsonProperty("markets") val markets: List<LivePricesMarket>
)
