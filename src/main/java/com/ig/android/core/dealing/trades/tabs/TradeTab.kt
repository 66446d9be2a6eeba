/*
 * Lists the trade tabs. Each tab pairs a fragment factory with a plain title and an optional title
 * format that takes a count.
 */
package com.ig.android.core.dealing.trades.tabs

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.ig.android.core.dealing.R

enum class TradeTab(
    val fragment: () -> Fragment,
    @StringRes val titleId: Int,
    @StringRes val formatTitleId: Int?
) {
    
    ORDERS(OrdersFragmentFactory, R.string.orders, R.string.orders_format),
    POSITIONS(PositionsFragmentFactory, R.string.positions, R.string.positions_format),
    /**
     * CLOSED has a null format, so its title never shows a count.
     */
    CLOSED(ClosedPositionsFragmentFactory, R.string.closed, null)
    
}
