/*
 * Holds one market-depth level's size and price as display text; the placeholder shows a dash for
 * both.
 */
package com.ig.android.core.instruments.data

data class MarketDepthRate(
    val size: String,
    val price: String,
) {
    companion object {
        val placeholder =
            MarketDepthRate(
                size = "—",
                price = "—",
            )
    }
}
