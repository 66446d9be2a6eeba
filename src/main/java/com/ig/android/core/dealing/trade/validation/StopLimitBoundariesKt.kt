/*
 * Wraps a boundary so that its resolved value, null included, goes to a decorator. The decorator
 * also receives prices, direction and the guaranteed flag, and its return becomes the new result.
 * The reference price is not passed to the decorator.
 */
package com.ig.android.core.dealing.trade.validation

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.instruments.data.Prices
import java.math.BigDecimal

internal fun StopLimitBoundary.decorate(
  decorator: (Prices, Direction, guaranteed: Boolean, prev: BigDecimal?) -> BigDecimal?
): StopLimitBoundary =
  object : StopLimitBoundary {
    override fun resolveBoundary(
      price: BigDecimal,
      prices: Prices,
      direction: Direction,
      guaranteed: Boolean
    ): BigDecimal? {
      return this@decorate.resolveBoundary(price, prices, direction, guaranteed).let {
        decorator.invoke(prices, direction, guaranteed, it)
      }
    }
  }
