/*
 * Lists three order types; declaration order sets each constant's ordinal.
 */
package com.ig.android.core.dealing.markets.data

enum class DmaOrderType {
    // standard orders
    MARKET_LIMIT,
    MARKET,
    MARKET_STOP
}
