/*
 * Turns a stream of optional trade sizes into a stream of notional values for one market by
 * calling NotionalValueCalculator with the market's unit, contractSize, scalingFactor and first
 * currency. An Empty input gives an Empty result. Under backpressure only the latest input is
 * kept, and consecutive equal results are dropped before switchToMainScheduler is applied.
 */
package com.ig.android.core.dealing.trade.notional

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.Value
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

class NotionalValueCombiner(private val notionalValueCalculator: NotionalValueCalculator) {

    /**
     * When the market has no currencies, the returned Flowable never emits rather than failing.
     */
    fun combine(userInput: Observable<Optional<NotionalValueInput>>,
                marketData: MarketData.Detail): Flowable<Optional<MonetaryAmount>> =
            marketData.currencies.firstOrNull()?.let { currency ->
                userInput.toFlowable(BackpressureStrategy.LATEST).map {
                    when (it) {
                        is Empty -> Empty
                        is Value -> with(marketData) {
                            notionalValueCalculator.calculate(unit, contractSize, scalingFactor, currency,
                                    it.value.size)
                        }
                    }
                }.distinctUntilChanged().switchToMainScheduler()
            } ?: Flowable.never()
}
