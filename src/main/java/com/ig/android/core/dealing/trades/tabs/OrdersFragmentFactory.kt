/*
 * Creates a new orders fragment on each call and serves as the ORDERS tab's fragment factory.
 */
package com.ig.android.core.dealing.trades.tabs

import com.ig.android.core.dealing.orders.presentation.OrdersFragment

internal object OrdersFragmentFactory : () -> OrdersFragment {
    
    override fun invoke(): OrdersFragment {
        return OrdersFragment()
    }
    
}
