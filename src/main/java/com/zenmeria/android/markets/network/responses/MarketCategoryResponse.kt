/*
 * Jackson-bound category entry from the browse payload's "hierarchy" list, holding id and name.
 */
package com.zenmeria.android.markets.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class MarketCategoryResponse(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("name")
    val name: String
){

}
