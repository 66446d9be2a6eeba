/*
 * Picks the bid or offer side of Prices and Rates for orders and positions, and supplies a stream
 * operator that clears the price direction on the first Rates tick only. The position helpers all
 * delegate to Prices.getPositionPrice, and the clearing works down from Rates through Prices to
 * each Price copy.
 */
package com.ig.android.core.dealing.utils.extensions

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.utils.PositionType
import com.ig.android.core.instruments.data.Price
import com.ig.android.core.instruments.data.Prices
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import java.math.BigDecimal

fun Prices.getOrderPrice(direction: Direction): Price {
  return if (direction == Direction.BUY) offer else bid
}

fun Prices.getPositionPrice(direction: Direction, positionType: PositionType): Price {
  return when (positionType) {
    // An existing position closes on the opposite side: a BUY closes at bid, a SELL at offer.
    PositionType.EXISTING -> if (direction == Direction.BUY) bid else offer
    PositionType.NEW -> if (direction == Direction.BUY) offer else bid
  }
}

fun Rates.getPositionPrice(direction: Direction, positionType: PositionType): Price {
  return prices.getPositionPrice(direction, positionType)
}

/**
 * The first item has its bid and offer direction reset to UNKNOWN and later items pass unchanged;
 * the source is subscribed twice, once for take(1) and then for skip(1).
 */
fun <T : Rates> Flowable<out T>.skipDirectionForFirstTick(): Flowable<T> =
    this.compose { source ->
      Flowable.concat(
          source.take(1)
              .map { it.removeDirection() as T },
          source.skip(1)
      )
    }

/**
 * Only Knockout rates carry an underlying level, their underlying bid; every other kind returns
 * the empty Price (value zero) in its place,
 * never null.
 */
fun Rates.getPositionUnderlyingLevel(): Price =
    when (this) {
      is Rates.Knockout -> this.knockoutRates.underlyingBid
      is Rates.Regular,
      is Rates.Mtf,
      is Rates.Audited -> Price.empty
    }

fun Prices.getPositionPriceValue(direction: Direction, positionType: PositionType): BigDecimal =
    getPositionPrice(direction, positionType).value

/**
 * The when covers each Rates subtype, so the copy keeps its concrete type, which the cast in
 * skipDirectionForFirstTick relies on.
 */
private fun Rates.removeDirection(): Rates = when (this) {
  is Rates.Audited -> this
      .copy(prices = this.prices.removeDirection())
  is Rates.Regular -> this
      .copy(prices = this.prices.removeDirection())
  is Rates.Knockout -> this
      .copy(prices = this.prices.removeDirection())
  is Rates.Mtf -> this
      .copy(prices = this.prices.removeDirection())
}

private fun Prices.removeDirection(): Prices =
    this.copy(
        bid = this.bid.removeDirection(),
        offer = this.offer.removeDirection()
    )

private fun Price.removeDirection(): Price =
    this.copy(direction = com.ig.android.core.instruments.data.Direction.UNKNOWN)
