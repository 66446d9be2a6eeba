/*
 * Search reply whose markets field is declared non-null, unlike the nullable lists read in browse.
 */
package com.zenmeria.android.markets.network.gateway

import com.fasterxml.jackson.annotation.JsonProperty
import com.zenmeria.android.markets.network.responses.MarketListItemResponse

data class FindMarketsResponse(
        @JsonProperty("markets")
        val markets: List<MarketListItemResponse>
)
