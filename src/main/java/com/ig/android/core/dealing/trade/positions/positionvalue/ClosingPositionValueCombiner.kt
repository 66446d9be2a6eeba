/*
 * Computes the value of closing part of an open position, both in the position's currency and
 * converted for the account. combine pairs the latest closing size from the user with the latest
 * position details and passes each pair through combineFunction. That function prices the size at
 * the position's current level, then converts the amount using the position currency's base
 * exchange rate from the market detail. The result is an Optional that is empty when there is no
 * input or no current level.
 */
package com.ig.android.core.dealing.trade.positions.positionvalue

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.trade.exchange.ExchangeData
import com.ig.android.core.dealing.trade.exchange.ForeignCurrencyExchanger
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import com.ig.android.core.instruments.data.Price
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables

class ClosingPositionValueCombiner(private val positionValueCalculator: PositionValueCalculator,
                                   private val accountCurrencyCode: String,
                                   private val marketData: MarketData.Detail,
                                   private val foreignCurrencyExchanger: ForeignCurrencyExchanger) {
    private val combineFunction: (Optional<ClosingPositionValueInput>, PositionDetails) -> Optional<MultipleCurrencyAmount> = { userInput, positionDetails ->
        userInput.orNull()
                ?.let { openingPosition ->
                    val level = positionDetails.currentLevel
                    // With no current level there is nothing to price, so a null result is wrapped
                    // as an empty Optional by optionalOf.
                    if (level == Price.empty) {
                        null
                    } else {
                        // Size comes from the user's closing input, but price, currency and
                        // direction come from the live position details.
                        val positionValue = positionValueCalculator.calculate(level.value, openingPosition.size, positionDetails.currency, positionDetails.direction)
                        // Takes the first market currency whose code matches the position
                        // currency; if none matches or its rate is null, the exchanger receives
                        // null.
                        val exchange = marketData
                                .currencies
                                .firstOrNull { it.code == positionDetails.currency.code }
                                ?.baseExchangeRate
                                ?.let { ExchangeData.DirectExchange(accountCurrencyCode, it) }
                        val otherCurrencyPosition = foreignCurrencyExchanger.exchange(positionValue, exchange)
                        MultipleCurrencyAmount(positionValue, otherCurrencyPosition)
                    }
                }
                .optionalOf()
    }

    fun combine(userInput: Observable<Optional<ClosingPositionValueInput>>,
                positionDetails: Flowable<out PositionDetails>): Flowable<Optional<MultipleCurrencyAmount>> {
        // LATEST keeps only the newest input when downstream lags, and distinctUntilChanged skips
        // data-class-equal repeats, so re-entering the same size does not recompute.
        val userInputFlowable = userInput.toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged()
        return Flowables.combineLatest(
                userInputFlowable,
                positionDetails,
                combineFunction)
                .switchToMainScheduler()
    }

}
