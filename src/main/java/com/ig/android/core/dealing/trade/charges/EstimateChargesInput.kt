/*
 * Bundles the currency, direction, epic, level and size that a charges estimate request is built
 * from.
 */
package com.ig.android.core.dealing.trade.charges

import com.ig.android.core.dealing.markets.data.Direction
import java.math.BigDecimal

data class EstimateChargesInput(
    val currencyName: String,
    val direction: Direction,
    val epic: String,
    val level: BigDecimal,
    val size: BigDecimal
)
