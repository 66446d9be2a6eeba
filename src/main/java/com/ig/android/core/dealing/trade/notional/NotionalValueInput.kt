/*
 * Wraps a trade size for notional calculation; fromNullable maps a null size to Empty and wraps
 * any other size with optionalOf.
 */
package com.ig.android.core.dealing.trade.notional

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import java.math.BigDecimal

data class NotionalValueInput(val size: BigDecimal) {
    companion object {
        fun fromNullable(size: BigDecimal?): Optional<NotionalValueInput> =
                size?.let { optionalOf(NotionalValueInput(it)) } ?: Empty
    }
}
