/*
 * Combines the user's prospective position with live prices to give its opening value in the
 * instrument's currency and in the account currency. Flowable.combineLatest pairs the latest input
 * with the latest Prices, so a new result comes after either stream emits once both have emitted.
 * Inputs are passed through distinctUntilChanged, which uses the data-class equality of
 * PotentialPositionValueInput, so an unchanged input does not trigger a recalculation. Results are
 * handed on through switchToMainScheduler.
 */
package com.ig.android.core.dealing.trade.positions.positionvalue

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.trade.exchange.ExchangeData
import com.ig.android.core.dealing.trade.exchange.ForeignCurrencyExchanger
import com.ig.android.core.dealing.utils.PositionType
import com.ig.android.core.dealing.utils.extensions.getPositionPrice
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import com.ig.android.core.instruments.data.Price
import com.ig.android.core.instruments.data.Prices

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class PotentialPositionValueCombiner(
        private val positionValueCalculator: PositionValueCalculator,
        private val accountCurrencyCode: String,
        private val foreignCurrencyExchanger: ForeignCurrencyExchanger
) {

    private val combineFunction = object : BiFunction<Optional<PotentialPositionValueInput>, Prices, Optional<MultipleCurrencyAmount>> {
        override fun apply(input: Optional<PotentialPositionValueInput>, prices: Prices): Optional<MultipleCurrencyAmount> {
            // A missing input leaves value null, and that null is what reaches optionalOf.
            val value = input.orNull()?.run {
                val price = prices.getPositionPrice(direction, PositionType.NEW)
                // A missing price for a new position in this direction yields Empty at once. The
                // return leaves apply itself, not just the run block.
                if (price == Price.empty) {
                    return Empty
                } else {
                    val openingAmount = positionValueCalculator.calculate(price.value, size, currency, direction)
                    val currencyExchangeRate = currency.baseExchangeRate
                    // If the currency has no base exchange rate, null exchange data is passed to
                    // the exchanger.
                    val exchangeData = currencyExchangeRate?.let { ExchangeData.DirectExchange(accountCurrencyCode, it) }
                    val accountAmount = foreignCurrencyExchanger.exchange(openingAmount, exchangeData)
                    MultipleCurrencyAmount(openingAmount, accountAmount)
                }
            }
            return optionalOf(value)
        }
    }

    fun combinePositionValues(
            userInput: Observable<Optional<PotentialPositionValueInput>>,
            prices: Flowable<Prices>
    ): Flowable<Optional<MultipleCurrencyAmount>> {
        val flowable = Flowable.combineLatest(
                userInput.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged(),
                prices,
                combineFunction)
        return flowable.switchToMainScheduler()
    }
}
