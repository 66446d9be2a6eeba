/*
 * Resolves a UnitValue to an absolute BigDecimal as a Single. Point values pass straight through.
 * Percentage values wait for the first combined rate and deal direction, then go through
 * UnitValueConverter.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.markets.data.UnitValue
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.combineLatest
import java.math.BigDecimal
import javax.inject.Inject

class UnitValueParser @Inject constructor(
    private val rates: Flowable<out Rates>,
    private val directionChanges: Observable<DealDirection>
) {

  /**
   * The Single errors if either stream completes before both have emitted, because firstOrError
   * finds no pair.
   */
  fun parseUnitValue(unitValue: UnitValue, scale: Int): Single<BigDecimal> {
    return when (unitValue) {
      is UnitValue.Percent -> {
        // LATEST keeps only the newest direction when the combined stream is not yet requesting.
        val directions = directionChanges.toFlowable(BackpressureStrategy.LATEST)
        // Pairs the rates with the deal direction to pick the matching price
        rates.combineLatest(directions)
            .firstOrError()
            .map(UnitValueConverter(unitValue, scale))
      }
      is UnitValue.Point -> Single.just(unitValue.value)
    }
  }
}
