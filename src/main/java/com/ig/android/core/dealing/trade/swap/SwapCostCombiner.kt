/*
 * Streams the swap cost of a trade in both the market's trade currency and the account currency.
 * The latest trade input and the latest swap rates are combined, and a new cost is computed
 * whenever either one emits. A computed cost is wrapped in the trade currency and converted when
 * exchange data exists. Any missing input or pip value gives Empty.
 */
package com.ig.android.core.dealing.trade.swap

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.data.exchangeData
import com.ig.android.core.dealing.data.tradeCurrency
import com.ig.android.core.dealing.streaming.swap.SwapRates
import com.ig.android.core.dealing.trade.exchange.ForeignCurrencyExchanger
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables

class SwapCostCombiner(
    private val swapRatesStream: Flowable<SwapRates>,
    private val marketData: MarketData.Detail,
    private val account: Account,
    private val foreignCurrencyExchanger: ForeignCurrencyExchanger,
    private val swapCostCalculator: SwapCostCalculator
) {
    /**
     * combineLatest emits nothing until both the input and swapRatesStream have emitted at least
     * once. Converting the input with LATEST keeps only the newest value when downstream falls
     * behind.
     */
    fun streamCosts(input: Observable<Optional<SwapCostInput>>): Flowable<Optional<MultipleCurrencyAmount>> =
        Flowables.combineLatest(
            input.toFlowable(BackpressureStrategy.LATEST),
            swapRatesStream
        ) { swapCostInput, swapRate ->
            val swapCost = swapCostCalculator.calculateCost(swapCostInput.orNull(), swapRate)
            val amount = if (swapCost != null) {
                val marketValue = MonetaryAmount.create(swapCost, marketData.tradeCurrency().code)
                // The account-currency value may be null when no exchange data exists for the
                // account currency. A market value is still emitted in that case.
                val accountValue = exchangeAmount(marketValue)
                optionalOf(MultipleCurrencyAmount(marketValue, accountValue))
            } else {
                Empty
            }
            amount
        }
            .distinctUntilChanged()
            .switchToMainScheduler()

    private fun exchangeAmount(amount: MonetaryAmount): MonetaryAmount? =
        marketData.exchangeData(account.currencyIsoCode)
            ?.let { exchange -> foreignCurrencyExchanger.exchange(amount, exchange) }
}
