/*
 * Builds a new closed-positions fragment each time it is invoked, so TradeTab can store fragment
 * creation as a plain function value.
 */
package com.ig.android.core.dealing.trades.tabs

import com.ig.android.core.dealing.positions.closed.presentation.ClosedPositionsFragment

internal object ClosedPositionsFragmentFactory : () -> ClosedPositionsFragment {
    
    override fun invoke(): ClosedPositionsFragment {
        return ClosedPositionsFragment.newInstance()
    }
    
}
