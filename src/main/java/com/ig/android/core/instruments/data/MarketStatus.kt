/*
 * Lists the trading states a market can report, from unavailable through suspended.
 */
package com.ig.android.core.instruments.data

enum class MarketStatus {
    UNAVAILABLE,

    CLOSED,

    CALL,

    TRADEABLE,

    EDIT,

    TRADEABLE_NO_EDIT,

    AUCTION,

    AUCTION_NO_EDIT,

    SUSPENDED,
}
