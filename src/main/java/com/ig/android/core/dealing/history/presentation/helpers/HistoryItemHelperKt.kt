/*
 * Turns a signed deal size string into a direction from its sign: negative is SELL, positive BUY,
 * zero NONE.
 */
package com.ig.android.core.dealing.history.presentation.helpers

import com.ig.android.core.base.toBigDecimalOrZero
import com.ig.android.core.dealing.data.DealDirection

internal fun toDealDirection(size: String) =
        when (size.toBigDecimalOrZero().signum()) {
            -1 -> DealDirection.SELL
            1 -> DealDirection.BUY
            else -> DealDirection.NONE
        }
