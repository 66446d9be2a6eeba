/*
 * Groups bid and offer prices with spread text and a delay flag.
 */
package com.ig.android.core.instruments.data

data class Prices(
    val bid: Price,
    val offer: Price,
    val isDelayed: Boolean = false,
    val spread: String,
) {
    companion object {
        /**
         * Dash-filled default; isDelayed falls back to false.
         */
        val empty =
            Prices(
                bid = Price.empty,
                offer = Price.empty,
                spread = "—",
            )
    }
}
