/*
 * Prefixes a size with "+" for BUY and "-" for any other direction, then appends the size as the
 * trailing-zero helper renders it.
 */
package com.ig.android.core.dealing.deal.order.edit

import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.dealing.markets.data.Direction
import java.math.BigDecimal
import javax.inject.Inject

class SizeFormatter @Inject constructor() {
    fun formatSize(direction: Direction, size: BigDecimal): String {
        return "${if (direction == Direction.BUY) "+" else "-"}${size.toStringWithoutTrailingZeros()}"
    }
}
