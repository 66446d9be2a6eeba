/*
 * Turns a stream of optional trade size and currency into a stream of the money value of one pip
 * at that size. It uses the market's per-pip value, drops repeated results and delivers them on
 * the main scheduler.
 */
package com.ig.android.core.dealing.trade.perpip

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

class ValuePerPipCalculator {
    fun calculate(
        input: Observable<Optional<ValuePerPipInput>>,
        marketData: MarketData.Detail
    ): Flowable<Optional<MonetaryAmount>> {
        // LATEST backpressure keeps only the newest input if the consumer falls behind, so stale
        // sizes are skipped rather than buffered.
        return input
            .toFlowable(BackpressureStrategy.LATEST)
            .map {
                val valueOfOnePip = marketData.valueOfOnePip
                val value = it.orNull()

                val valueOfOnePipDecimal = value?.let { view ->
                    valueOfOnePip?.multiply(view.size)?.let {
                        optionalOf(MonetaryAmount.create(it, view.currency.code))
                    }
                }

                // Empty when the input is absent or the market has no per-pip value; e.g. a
                // per-pip value of 10 at size 2 gives 20 in the input's currency code.
                valueOfOnePipDecimal ?: Empty
            }
            .distinctUntilChanged()
            .switchToMainScheduler()
    }
}
