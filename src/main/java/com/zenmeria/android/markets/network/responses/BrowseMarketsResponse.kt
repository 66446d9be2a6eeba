/*
 * Jackson-bound browse payload; the JSON key "hierarchy" fills categories, and either list
 * defaults to null.
 */
package com.zenmeria.android.markets.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class BrowseMarketsResponse(
    @JsonProperty("hierarchy")
    val categories: List<MarketCategoryResponse>? = null,
    @JsonProperty("markets")
    val markets: List<MarketListItemResponse>? = null
) {

}
