/*
 * Pairs an order direction with an order level, and is built only when both are known.
 */
package com.ig.android.core.dealing.trade.orders.ordertype

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.markets.data.Direction
import java.math.BigDecimal

data class OrderTypeInput(val direction: Direction, val level: BigDecimal) {

    companion object {
        /**
         * Returns Empty if either argument is null, so an input is never half filled.
         */
        fun create(direction: Direction?, level: BigDecimal?): Optional<OrderTypeInput> =
            if (direction != null && level != null) optionalOf(OrderTypeInput(direction, level)) else Empty
    }
}
