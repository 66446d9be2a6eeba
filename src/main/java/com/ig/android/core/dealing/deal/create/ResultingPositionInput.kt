/*
 * Deal direction and size entered for the resulting-position calculation.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.dealing.data.DealDirection
import java.math.BigDecimal

data class ResultingPositionInput(
    val direction: DealDirection,
    val size: BigDecimal
)
