/*
 * Lists the setters an order row exposes. Every setter except setMarketClosed also takes the
 * closed flag, so each field can style itself from the same emission.
 */
package com.ig.android.core.dealing.orders.presentation

import com.ig.android.core.dealing.markets.data.Direction

interface MtfOrderItemView {
    fun setDirectionAndSize(direction: Direction, size: String, marketClosed: Boolean)
    fun setOpenLevel(openLevel: String, marketClosed: Boolean)
    fun setMarketClosed(marketClosed: Boolean)
    fun setCurrentLevel(currentLevel: String, marketClosed: Boolean)
    fun setOrderType(orderType: String, marketClosed: Boolean)
}
