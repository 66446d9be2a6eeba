/*
 * Turns streams of prices and an optional direction into a stream of limit hint strings. Each new
 * pair is run through LimitHintCalculator, and an absent direction gives an empty string.
 */
package com.ig.android.core.dealing.trade.positions.hint

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.validation.StopLimitBoundaries
import com.ig.android.core.dealing.utils.PositionType
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import com.ig.android.core.instruments.data.Prices

import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables

class LimitHintCombiner(
    decimalPlacesFactor: Int,
    boundaries: StopLimitBoundaries,
    positionType: PositionType
) {

    private val calculator = LimitHintCalculator(decimalPlacesFactor, boundaries, positionType)

    private fun createCombinerFunction(): (Prices, Optional<Direction>) -> String =
        { prices, direction ->
            direction.orNull()?.let { calculator.calculate(prices, it) } ?: ""
        }

    fun combine(
        prices: Flowable<Prices>,
        direction: Flowable<Optional<Direction>>
    ): Flowable<String> {
        // combineLatest emits nothing until both streams have emitted once, then recomputes on
        // every emission. distinctUntilChanged drops hints equal to the previous one before the
        // result goes through switchToMainScheduler.
        return Flowables.combineLatest(prices, direction, createCombinerFunction())
            .distinctUntilChanged()
            .switchToMainScheduler()
    }
}
