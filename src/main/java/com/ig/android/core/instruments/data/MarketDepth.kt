/*
 * Bid and offer depth ladders; EMPTY fills both sides with MarketDepthArray.EMPTY, so it can stand
 * in wherever a MarketDepth is required.
 */
package com.ig.android.core.instruments.data

data class MarketDepth(
    val bids: MarketDepthArray,
    val offers: MarketDepthArray
) {
    companion object {
        val EMPTY: MarketDepth = MarketDepth(
            bids = MarketDepthArray.EMPTY,
            offers = MarketDepthArray.EMPTY
        )
    }
}
