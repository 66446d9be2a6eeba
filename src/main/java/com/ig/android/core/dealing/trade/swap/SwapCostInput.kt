/*
 * Holds the size and direction needed to cost a swap, and offers a way to build one only when both
 * are known.
 */
package com.ig.android.core.dealing.trade.swap

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.markets.data.Direction
import java.math.BigDecimal

data class SwapCostInput(
    val size: BigDecimal,
    val direction: Direction
) {
    companion object {
        /**
         * The result is Empty when either argument is null, so callers never get a half-filled
         * input.
         */
        fun createOptional(
            size: BigDecimal?,
            direction: Direction?
        ): Optional<SwapCostInput> = if (size != null && direction != null) {
            optionalOf(SwapCostInput(size, direction))
        } else {
            Empty
        }
    }
}
