/*
 * Creates a new positions fragment on each invocation and serves as the POSITIONS tab's fragment
 * factory.
 */
package com.ig.android.core.dealing.trades.tabs

import com.ig.android.core.dealing.positions.presentation.PositionsFragment

internal object PositionsFragmentFactory : () -> PositionsFragment {
    
    override fun invoke(): PositionsFragment {
        return PositionsFragment.newInstance()
    }
    
}
