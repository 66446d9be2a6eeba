/*
 * Plain id and name category model mirroring MarketCategoryResponse, without Jackson annotations.
 */
package com.zenmeria.android.markets.network.responses

data class MarketCategory(val id: String, val name: String) {

}
