/*
 * Bundles a points distance with its market data as calculator input; fromPoints returns Empty
 * when no points are given, so a missing entry produces no limit.
 */
package com.ig.android.core.dealing.trade.positions.bidofferlimit

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.MarketData
import java.math.BigDecimal

data class BidOfferLimitInput(
  val pointsThroughCurrentPrice: BigDecimal,
  val marketData: MarketData
) {
  companion object {
    fun fromPoints(points: BigDecimal?, marketData: MarketData): Optional<BidOfferLimitInput> {
      return if (points == null) {
        Empty
      } else {
        optionalOf(BidOfferLimitInput(points, marketData))
      }
    }
  }
}
