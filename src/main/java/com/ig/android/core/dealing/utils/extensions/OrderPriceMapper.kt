/*
 * Maps each Prices to the side an order deals at, offer for BUY and bid otherwise; direction must
 * be set before apply runs.
 */
package com.ig.android.core.dealing.utils.extensions

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.instruments.data.Price
import com.ig.android.core.instruments.data.Prices
import io.reactivex.functions.Function

internal class OrderPriceMapper : Function<Prices, Price> {
  lateinit var direction: Direction

  override fun apply(prices: Prices): Price {
    return prices.getOrderPrice(direction)
  }
}
