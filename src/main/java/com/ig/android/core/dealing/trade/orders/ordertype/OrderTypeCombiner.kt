/*
 * Streams the order type for the user's direction and level, and recomputes it whenever either the
 * input or the prices change. The combine function turns each input and price pair into an
 * optional type through the calculator.
 */
package com.ig.android.core.dealing.trade.orders.ordertype

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import com.ig.android.core.instruments.data.Prices
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class OrderTypeCombiner(private val orderTypeCalculator: OrderTypeCalculator) {

    /**
     * An empty input gives an empty result without calling the calculator; otherwise the latest
     * prices are classified against the input's direction and level.
     */
    private fun orderTypeFunction() =
        BiFunction<Optional<OrderTypeInput>, Prices, Optional<OtcOrderType>> { input, prices ->
            input.orNull().let { orderTypeInput ->
                optionalOf(
                    orderTypeInput?.let { orderTypeCalculator.calculateOrderType(prices, it.direction, it.level) }
                )
            }
        }

    fun combineOrderTypes(
        userInput: Observable<Optional<OrderTypeInput>>,
        prices: Flowable<Prices>
    ): Flowable<Optional<OtcOrderType>> {
        // combineLatest emits only after both sources have produced a value. LATEST backpressure
        // keeps only the newest user input. distinctUntilChanged drops price ticks that leave the
        // type unchanged before the stream goes to switchToMainScheduler.
        return Flowable.combineLatest(
            userInput.toFlowable(BackpressureStrategy.LATEST),
            prices,
            orderTypeFunction()
        ).distinctUntilChanged()
            .switchToMainScheduler()
    }
}
