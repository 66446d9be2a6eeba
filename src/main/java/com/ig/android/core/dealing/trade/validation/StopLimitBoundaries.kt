/*
 * Builds StopLimitBoundary objects from fixed dealing rules and a scaling factor. Each factory
 * returns an object whose resolveBoundary turns a price, the current prices, a direction and a
 * guaranteed flag into either a distance or a price level. It returns null when the rule value it
 * needs is absent. withLevelLimit and withControlledSpread wrap an existing boundary through
 * decorate and post-process its result. No state changes after construction, so the returned
 * boundaries can be resolved in any order.
 */
package com.ig.android.core.dealing.trade.validation

import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.UnitValue
import com.ig.android.core.dealing.utils.extensions.isLevelGuaranteed
import com.ig.android.core.dealing.utils.extensions.normaliseToPoints
import com.ig.android.core.dealing.utils.extensions.normaliseToPrice
import com.ig.android.core.instruments.data.Prices
import java.math.BigDecimal

/**
 * scalingFactor scales the bid-offer spread in getSpread and caps distances as price times
 * scalingFactor in the scaled-distance boundaries.
 */
class StopLimitBoundaries(
  /**
   * Scaling factor for a safely controlled spread distance
   */
  val scalingFactor: BigDecimal,
  val dealingRules: DealingRules
) {

  /**
   * Guaranteed stops use minGuaranteedStopDistance and all others use
   * minNormalStopOrLimitDistance; a null rule makes every caller resolve null.
   */
  private fun getValue(guaranteed: Boolean): UnitValue? =
    if (guaranteed) dealingRules.minGuaranteedStopDistance
    else dealingRules.minNormalStopOrLimitDistance

  /**
   * Read from dealingRules on every access, never cached.
   */
  private val maxValue: UnitValue?
    get() = dealingRules.maxStopOrLimitDistance

  /**
   * Example: offer 101, bid 100 and scalingFactor 2 give 2; adding a controlledSpread of 0.5 gives
   * 2.5.
   */
  private fun getSpread(prices: Prices, controlledSpread: BigDecimal?): BigDecimal {
    val result = (prices.offer.value - prices.bid.value) * scalingFactor
    return controlledSpread?.add(result) ?: result
  }

  /**
   * True when the guaranteed flag passed in disagrees with isLevelGuaranteed for this stop level.
   */
  private fun Stop.Level.differsFromGuarantee(guaranteed: Boolean): Boolean {
    return guaranteed != isLevelGuaranteed()
  }

  /**
   * For a buy order resolving BUY, the boundary is raised to at least the stop level; for a sell
   * order resolving SELL, it is lowered to at most it. Example: boundary 95, stop 98, BUY on a buy
   * order gives 98. Any other pairing keeps the boundary unchanged.
   */
  fun withLevelLimit(isBuyOrder: Boolean, originalBoundary: StopLimitBoundary, stopLevel: Stop.Level?) = originalBoundary.decorate { _, direction, guaranteed, level ->
    // No stop level, or the stop rule makes it un-meaningful, don't change the original level
    if (stopLevel == null || stopLevel.differsFromGuarantee(guaranteed) || level == null) {
      level
    } else when (direction) {
      Direction.BUY -> if (isBuyOrder) level.max(stopLevel.level) else level
      Direction.SELL -> if (!isBuyOrder) level.min(stopLevel.level) else level
    }
  }

  /**
   * Makes the result at least the scaled spread; only guaranteed requests add controlledSpread.
   * Example: wrapped 1.5, spread 2 and controlledSpread 0.5 give 2.5, while non-guaranteed gives
   * 2.
   */
  fun withControlledSpread(original: StopLimitBoundary, controlledSpread: BigDecimal) =
    original.decorate { prices, _, guaranteed, level ->
      val spread = getSpread(prices, if (guaranteed) controlledSpread else null)
      // A null result from the wrapped boundary falls back to the spread alone, so this decorator
      // never yields null.
      level?.max(spread) ?: spread
    }

  /**
   * Ignores prices, direction and guaranteed; resolves null when minStepDistance is absent.
   */
  fun stepBoundary() = object : StopLimitBoundary {
    override fun resolveBoundary(
      price: BigDecimal,
      prices: Prices,
      direction: Direction,
      guaranteed: Boolean
    ): BigDecimal? = dealingRules.minStepDistance?.normaliseToPoints(price)
  }

  /**
   * Uses the guaranteed or normal minimum distance, normalised to points against price.
   */
  fun distanceBoundary() = object : StopLimitBoundary {
    override fun resolveBoundary(
      price: BigDecimal,
      prices: Prices,
      direction: Direction,
      guaranteed: Boolean
    ): BigDecimal? = getValue(guaranteed)?.normaliseToPoints(price)
  }

  /**
   * Always non-null zero, whatever the inputs.
   */
  fun limitLowerBoundaryAsDistance() = object : StopLimitBoundary {
    override fun resolveBoundary(
      price: BigDecimal,
      prices: Prices,
      direction: Direction,
      guaranteed: Boolean
    ): BigDecimal = BigDecimal.ZERO
  }

  fun minimumScaledDistance() = object : StopLimitBoundary {
    override fun resolveBoundary(
      price: BigDecimal,
      prices: Prices,
      direction: Direction,
      guaranteed: Boolean
    ): BigDecimal? {
      val result = maxValue?.normaliseToPoints(price)

      // Only SELL is capped. Example: a normalised maxValue of 500, price 100 and scalingFactor
      // 0.5 give 50; BUY keeps 500.
      return if (result != null && direction == Direction.SELL)
        result.min(price * scalingFactor)
      else result
    }
  }

  fun maximumScaledDistance() = object : StopLimitBoundary {
    override fun resolveBoundary(
      price: BigDecimal,
      prices: Prices,
      direction: Direction,
      guaranteed: Boolean
    ): BigDecimal? {
      val result = maxValue?.normaliseToPoints(price)

      // Mirrors minimumScaledDistance, but only BUY is capped at price times scalingFactor.
      return if (result != null && direction == Direction.BUY)
        result.min(price * scalingFactor)
      else result
    }
  }

  fun sellAddOrZSubtract() = object : StopLimitBoundary {
    override fun resolveBoundary(
      price: BigDecimal,
      prices: Prices,
      direction: Direction,
      guaranteed: Boolean
    ): BigDecimal? {
      // SELL resolves price plus maxValue; other directions resolve price minus the minimum
      // distance.
      return if (direction == Direction.SELL) {
        maxValue?.normaliseToPrice(price)?.let {
          price.add(it)
        }
      } else {
        getValue(guaranteed)?.normaliseToPrice(price)?.let {
          // Floored at zero. Example: price 10 minus distance 15 gives 0, not -5.
          price.subtract(it).max(BigDecimal.ZERO)
        }
      }
    }
  }

  fun buyAddMaxDistance() = object : StopLimitBoundary {
    override fun resolveBoundary(
      price: BigDecimal,
      prices: Prices,
      direction: Direction,
      guaranteed: Boolean
    ): BigDecimal? {
      // Directions other than BUY resolve the price itself, not null.
      return if (direction == Direction.BUY) {
        maxValue?.normaliseToPrice(price)?.let {
          price.add(it)
        }
      } else price
    }
  }

  fun nonBuyAddMaxDistance() = object : StopLimitBoundary {
    override fun resolveBoundary(
      price: BigDecimal,
      prices: Prices,
      direction: Direction,
      guaranteed: Boolean
    ): BigDecimal? {
      // Mirror of buyAddMaxDistance: every direction except BUY adds maxValue.
      return if (direction != Direction.BUY) {
        maxValue?.normaliseToPrice(price)?.let {
          price.add(it)
        }
      } else price
    }
  }

  fun sellAddOrMaxSubtract() = object : StopLimitBoundary {
    override fun resolveBoundary(
      price: BigDecimal,
      prices: Prices,
      direction: Direction,
      guaranteed: Boolean
    ): BigDecimal? {
      // SELL adds the minimum distance; other directions subtract maxValue, floored at zero.
      return if (direction == Direction.SELL) {
        getValue(guaranteed)?.normaliseToPrice(price)?.let {
          price.add(it)
        }
      } else {
        maxValue?.normaliseToPrice(price)?.let {
          price.subtract(it).max(BigDecimal.ZERO)
        }
      }
    }
  }

  fun sellSubtractMaxDistance() = object : StopLimitBoundary {
    override fun resolveBoundary(
      price: BigDecimal,
      prices: Prices,
      direction: Direction,
      guaranteed: Boolean
    ): BigDecimal? {
      // SELL subtracts maxValue, floored at zero; other directions return the price unchanged.
      return if (direction == Direction.SELL) {
        maxValue?.normaliseToPrice(price)?.let {
          price.subtract(it).max(BigDecimal.ZERO)
        }
      } else price
    }
  }

  fun nonSellSubtractMaxDistance() = object : StopLimitBoundary {
    override fun resolveBoundary(
      price: BigDecimal,
      prices: Prices,
      direction: Direction,
      guaranteed: Boolean
    ): BigDecimal? {
      // Every direction except SELL subtracts maxValue, floored at zero; SELL returns the price.
      return if (direction != Direction.SELL) {
        maxValue?.normaliseToPrice(price)?.let {
          price.subtract(it).max(BigDecimal.ZERO)
        }
      } else price
    }
  }

  fun sellSubtractMaxDistanceAgain() = object : StopLimitBoundary {
    override fun resolveBoundary(
      price: BigDecimal,
      prices: Prices,
      direction: Direction,
      guaranteed: Boolean
    ): BigDecimal? {
      // Computes the same bound as sellSubtractMaxDistance.
      return if (direction == Direction.SELL) {
        maxValue?.normaliseToPrice(price)?.let {
          price.subtract(it).max(BigDecimal.ZERO)
        }
      } else price
    }
  }

  fun nonSellAddMaxDistance() = object : StopLimitBoundary {
    override fun resolveBoundary(
      price: BigDecimal,
      prices: Prices,
      direction: Direction,
      guaranteed: Boolean
    ): BigDecimal? {
      // Every direction except SELL adds maxValue; SELL returns the price unchanged.
      return if (direction != Direction.SELL) {
        maxValue?.normaliseToPrice(price)?.let {
          price.add(it)
        }
      } else price
    }
  }
}
