/*
 * Computes the potential value of an order on an MTF market, in the market currency and converted
 * for the account. For new orders, combineCreateOrders pairs the latest create model with the
 * latest prices through combineCreateOrder. For edits, combineEdit maps each edit model on its
 * own, because size and direction come from the existing OrderData. Both paths price with the
 * shared PositionValueCalculator, and both convert using the market currency's base exchange rate
 * plus a spread built from currencyOffset and the trade direction. Each path emits an Optional
 * that is empty when there is no model.
 */
package com.ig.android.core.dealing.trade.positions.positionvalue

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.markets.data.DmaOrderType
import com.ig.android.core.dealing.trade.exchange.CurrencySpread
import com.ig.android.core.dealing.trade.exchange.ExchangeData
import com.ig.android.core.dealing.trade.exchange.ForeignCurrencyExchanger
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfEditOrderModel
import com.ig.android.core.dealing.utils.extensions.getOrderPrice
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import com.ig.android.core.instruments.data.Price
import com.ig.android.core.instruments.data.Prices
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class MtfPotentialPositionValueCombiner(private val positionValueCalculator: PositionValueCalculator,
                                        private val mtfMarketData: MtfMarketData.Detail,
                                        private val accountCurrencyCode: String,
                                        private val foreignCurrencyExchanger: ForeignCurrencyExchanger) {

    /**
     * Runs for every combination of the newest model and the newest prices, so a price tick
     * re-values a market order without new user input.
     */
    private val combineCreateOrder: BiFunction<Optional<ValidMtfCreateOrderModel>, Prices, Optional<MultipleCurrencyAmount>> = BiFunction { modelToCreate: Optional<ValidMtfCreateOrderModel>, prices: Prices ->
        modelToCreate.orNull()
                ?.let {
                    // A market order has no level of its own and takes the current price on its
                    // side via getOrderPrice(direction); any other order type must already carry
                    // orderLevel, otherwise the !! throws.
                    val orderLevel = if (it.orderType == DmaOrderType.MARKET) {
                        prices.getOrderPrice(it.direction).value
                    } else {
                        it.orderLevel!!
                    }
                    when {
                        // A zero level returns Empty straight out of the BiFunction lambda,
                        // skipping the calculation and the optionalOf wrapping below.
                        orderLevel.signum() == 0 -> return@BiFunction Empty
                        else -> {
                            val currency = mtfMarketData.currency
                            val orderAmount: MonetaryAmount =
                                    positionValueCalculator
                                            .calculate(orderLevel, it.size, currency, it.direction)
                            // When the currency has no base exchange rate, exchangeData is null
                            // and is still passed to the exchanger; the spread depends on the
                            // order's direction.
                            val exchangeData = currency
                                    .baseExchangeRate
                                    ?.let { baseExchangeRate ->
                                        ExchangeData.DirectExchange(
                                                accountCurrencyCode,
                                                baseExchangeRate,
                                                currencySpread = CurrencySpread(mtfMarketData.currencyOffset, it.direction))
                                    }
                            val otherCurrencyAmount = foreignCurrencyExchanger.exchange(orderAmount, exchangeData)
                            MultipleCurrencyAmount(orderAmount, otherCurrencyAmount)
                        }
                    }
                }
                .optionalOf()
    }

    fun combineCreateOrders(userInput: Observable<Optional<ValidMtfCreateOrderModel>>,
                            prices: Flowable<Prices>): Flowable<Optional<MultipleCurrencyAmount>> =
            Flowable.combineLatest(userInput.toFlowable(BackpressureStrategy.LATEST), prices, combineCreateOrder)
                    .switchToMainScheduler()

    fun combineEdit(userInput: Observable<Optional<ValidMtfEditOrderModel>>,
                    orderData: OrderData.Mtf): Flowable<Optional<MultipleCurrencyAmount>> =
            userInput.toFlowable(BackpressureStrategy.LATEST)
                    .map { editPositionModel ->
                        editPositionModel.orNull()?.let {
                            // Only the level comes from the edit model; size and direction are
                            // fixed by the existing order, so edits re-value the same position at
                            // a new level.
                            val orderAmount = positionValueCalculator.calculate(
                                    it.orderLevel,
                                    orderData.orderRates.size,
                                    mtfMarketData.currency,
                                    orderData.direction)
                            val exchangeData =
                                    mtfMarketData.currency.baseExchangeRate?.let { baseExchangeRate ->
                                        ExchangeData.DirectExchange(
                                                accountCurrencyCode,
                                                baseExchangeRate,
                                                currencySpread = CurrencySpread(mtfMarketData.currencyOffset, orderData.direction))
                                    }
                            val otherCurrencyAmount = foreignCurrencyExchanger.exchange(orderAmount, exchangeData)

                            MultipleCurrencyAmount(orderAmount, otherCurrencyAmount)
                        }
                                .optionalOf()
                    }
                    .switchToMainScheduler()
}
