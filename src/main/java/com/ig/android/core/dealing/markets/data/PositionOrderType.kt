/*
 * Lists three position order types: MARKET, PREVIOUSLY_QUOTED and LIMIT.
 */
package com.ig.android.core.dealing.markets.data

enum class PositionOrderType {
    MARKET,
    PREVIOUSLY_QUOTED,
    LIMIT
}
