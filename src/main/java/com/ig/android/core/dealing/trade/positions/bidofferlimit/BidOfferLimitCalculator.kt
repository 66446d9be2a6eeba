/*
 * Turns a distance in points into limit levels below the bid and above the offer, as display
 * strings. calculate divides the points by the market's scaling factor, then each side applies the
 * result to its price and rounds half-up to the market's decimal places.
 */
package com.ig.android.core.dealing.trade.positions.bidofferlimit

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.instruments.data.Price
import com.ig.android.core.instruments.data.Prices
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class BidOfferLimitCalculator {

  fun calculate(prices: Prices, pointsThroughCurrentPrice: BigDecimal, marketData: MarketData): BidOfferLimit {
    // Example: 50 points at scaling factor 10 gives 5, kept to seven significant digits.
    val scaledPoints = scalePoints(marketData, pointsThroughCurrentPrice)
    if (scaledPoints.compareTo(BigDecimal.ZERO) == 0) { // compareTo ignores scale, unlike equals
      // A zero scaled distance, including one from a zero scaling factor, leaves both sides empty.
      return BidOfferLimit(emptyValue, emptyValue)
    }

    val decimalPlacesFactor = marketData.decimalPlacesFactor

    val bidLevel = bidLevel(prices.bid, scaledPoints, decimalPlacesFactor)
    val offerLevel = offerLevel(prices.offer, scaledPoints, decimalPlacesFactor)

    return BidOfferLimit(bidLevel, offerLevel)
  }

  private fun bidLevel(price: Price, points: BigDecimal, decimalPlacesFactor: Int): String {
    // A zero price counts as no quote, so that side stays empty.
    return if (price.value.compareTo(Price.zero) == 0) {
      emptyValue
    } else {
      val bidLevel = price.value.subtract(points)
      // Example: bid 3 less 5 points gives -2, which is shown empty instead.
      if (bidLevel.signum() <= 0) {
        emptyValue
      } else {
        scaleDecimalPlaces(bidLevel, decimalPlacesFactor).toPlainString()
      }
    }
  }

  private fun offerLevel(price: Price, points: BigDecimal, decimalPlacesFactor: Int): String {
    return if (price.value.compareTo(Price.zero) == 0) {
      emptyValue
    } else {
      val offerLevel = price.value.add(points)
      scaleDecimalPlaces(offerLevel, decimalPlacesFactor).toPlainString()
    }
  }

  private fun scaleDecimalPlaces(value: BigDecimal, decimalPlacesFactor: Int): BigDecimal {
    // Example: 1.23455 at four places becomes 1.2346.
    return value.setScale(decimalPlacesFactor, RoundingMode.HALF_UP)
  }

  private fun scalePoints(marketData: MarketData, points: BigDecimal): BigDecimal {
    val scalingFactor = marketData.scalingFactor
    return if (scalingFactor.compareTo(BigDecimal.ZERO) == 0) {
      BigDecimal.ZERO
    } else {
      points.divide(scalingFactor, MathContext.DECIMAL32)
    }
  }

  private companion object {
    private val emptyValue = Price.empty.displayValue
  }
}
