/*
 * Combines prices, position rates, the user's stop type and the direction into a stream of stop
 * hint strings. Each hint is computed by the given StopHintCalculator.
 */
package com.ig.android.core.dealing.trade.positions.hint

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import com.ig.android.core.instruments.data.Prices

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables

class StopHintCombiner(stopHintCalculator: StopHintCalculator) {

    private val calculator = stopHintCalculator

    private fun createCombinerFunction(): (
        Prices, Optional<PositionRates>, Optional<StopType>, Optional<Direction>
    ) -> String = { prices, positionRates, stopType, direction ->
        calculator.calculateHint(prices, positionRates, stopType, direction)
    }

    fun combine(
        prices: Flowable<Prices>,
        positionRates: Flowable<Optional<PositionRates>>,
        userStopType: Observable<Optional<StopType>>,
        direction: Flowable<Optional<Direction>>
    ): Flowable<String> {
        // The stop type arrives as an Observable and is converted with LATEST backpressure, so
        // only its newest value is kept when downstream lags. No hint is emitted until all four
        // sources have emitted, and repeated equal hints are dropped before switchToMainScheduler.
        return Flowables.combineLatest(
            prices,
            positionRates,
            userStopType.toFlowable(BackpressureStrategy.LATEST),
            direction,
            createCombinerFunction()
        )
            .distinctUntilChanged()
            .switchToMainScheduler()
    }
}
