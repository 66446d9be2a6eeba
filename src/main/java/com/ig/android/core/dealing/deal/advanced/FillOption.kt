/*
 * Models the fill choice for a deal and converts it to a PositionTimeInForce.
 */
package com.ig.android.core.dealing.deal.advanced

import com.ig.android.core.dealing.trade.positions.data.PositionTimeInForce

enum class FillOption {
    FULL_SIZE_ONLY,
    ACCEPT_PARTIAL_FILL;

    /**
     * The when has no else branch, so a new constant will not compile until it is mapped here.
     */
    fun toPositionTimeInForce(): PositionTimeInForce = when (this) {
        FULL_SIZE_ONLY -> PositionTimeInForce.FILL_OR_KILL
        ACCEPT_PARTIAL_FILL -> PositionTimeInForce.EXECUTE_AND_ELIMINATE
    }

}
