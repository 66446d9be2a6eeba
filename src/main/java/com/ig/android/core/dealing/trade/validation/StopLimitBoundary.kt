/*
 * Contract for a bound resolved from a price, market prices, direction and guaranteed flag; null
 * means no bound applies.
 */
package com.ig.android.core.dealing.trade.validation

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.instruments.data.Prices
import java.math.BigDecimal

interface StopLimitBoundary {

  fun resolveBoundary(price: BigDecimal, prices: Prices, direction: Direction, guaranteed: Boolean): BigDecimal?
}
