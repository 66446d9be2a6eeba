/*
 * Buy or sell side; ordinal order matters to MiniDealButton's attribute parsing.
 */
package com.zenmeria.android.markets.watchlist.buttons

/**
 * Button direction.
 */
enum class ButtonDirection {
    BUY,
    SELL
}
