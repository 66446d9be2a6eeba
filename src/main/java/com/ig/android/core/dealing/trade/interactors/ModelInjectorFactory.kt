/*
 * Builds stream transformers that keep dealing-ticket models updated with live streamed data. Each
 * factory returns a function that takes the stream of user-edited models. The inline factories
 * turn that stream into a Flowable with LATEST backpressure and combineLatest it with the rates,
 * and with position or order rates where needed. They copy the newest values into the model, keep
 * only the latest item under backpressure and convert back to an Observable. The other factories
 * hand the same job to separate closure classes. Rates.mergeRates is the shared step that lays
 * streamed market status and delay flag over a model's own rates.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel
import com.ig.android.core.dealing.trade.positions.PositionRatesWithSource
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.dealing.trade.streamsfactory.distinctRatesStatusOtc
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.data.Rates.Audited
import com.ig.android.core.instruments.data.Rates.Knockout
import com.ig.android.core.instruments.data.Rates.Mtf
import com.ig.android.core.instruments.data.Rates.Regular
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables

/**
 * Holds no state, so the same transformers can be built again for each new stream.
 */
internal object ModelInjectorFactory {

    /**
     * Pass-through transformer for flows that need no streamed data.
     */
    fun identity(): (Observable<Unit>) -> Observable<Unit> = { it }

    /**
     * combineLatest emits nothing until both the user input and the rates have emitted once. After
     * that, every new edit or rate update re-emits the latest model with merged rates.
     */
    fun createOrder(
        ratesStream: Flowable<out Rates>
    ): (Observable<CreateOrderModel>) -> Observable<CreateOrderModel> = { userInputStream ->
        Flowables
            .combineLatest(
                userInputStream.toFlowable(BackpressureStrategy.LATEST),
                ratesStream.distinctRatesStatusOtc()
            ) { model, latestRates ->
                model.copy(
                    rates = model.rates?.mergeRates(latestRates)
                )
            }
            .onBackpressureLatest()
            .toObservable()
    }

    /**
     * The latest position rates are cast to the variant matching the model. A mismatch throws
     * inside the combiner, and combineLatest passes it downstream as an error that ends the
     * stream. Rates and position rates go through their own de-duplication before combining.
     */
    fun closePosition(
        ratesStream: Flowable<out Rates>,
        positionRates: Flowable<out PositionRates.Otc>
    ): (Observable<ClosePositionModel>) -> Observable<ClosePositionModel> = { userInputStream ->
        Flowables
            .combineLatest(
                userInputStream.toFlowable(BackpressureStrategy.LATEST),
                ratesStream.distinctRatesStatusOtc(),
                positionRates.distinctUntilChanged()
            ) { model, latestRates, latestPositionRates ->
                val rates = model.rates?.mergeRates(latestRates)
                // the model's variant decides which position rates type is expected
                when (model) {
                    is ClosePositionModel.Individual -> model.copy(
                        rates = rates,
                        positionRates = latestPositionRates as PositionRates.Otc.Individual
                    )
                    is ClosePositionModel.Aggregated -> model.copy(
                        rates = rates,
                        positionRates = latestPositionRates as PositionRates.Otc.Aggregated
                    )
                }
            }
            .onBackpressureLatest()
            .toObservable()
    }

    /**
     * Buy and sell position rates arrive as separate streams, each with its source, and the
     * combining is done in the closure class.
     */
    fun quickClosePosition(
        ratesStream: Flowable<out Rates>,
        buyPositionRates: Flowable<PositionRatesWithSource>,
        sellPositionRates: Flowable<PositionRatesWithSource>
    ): (Observable<QuickClosePositionModel>) -> Observable<QuickClosePositionModel> =
        ModelInjectorFactoryQuickClosePositionClosure(ratesStream, buyPositionRates, sellPositionRates)

    /**
     * Same pipeline as createOrder, applied to position models.
     */
    fun createPosition(
        ratesStream: Flowable<out Rates>
    ): (Observable<CreatePositionModel>) -> Observable<CreatePositionModel> = { userInputStream ->
        Flowables
            .combineLatest(
                userInputStream.toFlowable(BackpressureStrategy.LATEST),
                ratesStream.distinctRatesStatusOtc()
            ) { model, latestRates ->
                model.copy(
                    rates = model.rates?.mergeRates(latestRates)
                )
            }
            .onBackpressureLatest()
            .toObservable()
    }

    /**
     * orderRates is replaced outright with the latest streamed value, while rates are merged into
     * the model's existing ones.
     */
    fun editOrder(
        ratesStream: Flowable<out Rates>,
        orderRatesStream: Flowable<OrderRates.Otc>
    ): (Observable<EditOrderModel>) -> Observable<EditOrderModel> = { userInputStream ->
        Flowables
            .combineLatest(
                userInputStream.toFlowable(BackpressureStrategy.LATEST),
                ratesStream.distinctRatesStatusOtc(),
                orderRatesStream.distinctUntilChanged()
            ) { model, latestRates, latestOrderRates ->
                model.copy(
                    rates = model.rates?.mergeRates(latestRates),
                    orderRates = latestOrderRates
                )
            }
            .onBackpressureLatest()
            .toObservable()
    }

    /**
     * Takes only a rates stream; any knockout-specific handling lives in the closure class.
     */
    fun knockoutCreatePosition(
        ratesStream: Flowable<out Rates>
    ): (Observable<CreatePositionModel>) -> Observable<CreatePositionModel> =
        ModelInjectorFactoryKnockoutCreatePositionClosure(ratesStream)

    /**
     * Same inputs as closePosition, but the combining is delegated to a closure class.
     */
    fun editPosition(
        ratesStream: Flowable<out Rates>,
        positionRatesStream: Flowable<out PositionRates.Otc>
    ): (Observable<EditPositionModel>) -> Observable<EditPositionModel> =
        ModelInjectorFactoryEditPositionClosure(ratesStream, positionRatesStream)

    /**
     * The MTF factories accept only Rates.Mtf streams.
     */
    fun mtfDeleteOrder(
        ratesStream: Flowable<Rates.Mtf>
    ): (Observable<MtfDeleteOrderModel>) -> Observable<MtfDeleteOrderModel> =
        ModelInjectorFactoryMtfDeleteOrderClosure(ratesStream)

    /**
     * Adds a stream of position and order exposure next to the rates.
     */
    fun mtfCreateOrder(
        ratesStream: Flowable<Rates.Mtf>,
        exposureStream: Flowable<MtfPositionOrderExposure>
    ): (Observable<MtfCreateOrderModel>) -> Observable<MtfCreateOrderModel> =
        ModelInjectorFactoryMtfCreateOrderClosure(ratesStream, exposureStream)

    fun mtfEditOrder(
        ratesStream: Flowable<Rates.Mtf>,
        orderRatesStream: Flowable<OrderRates.Mtf>
    ): (Observable<MtfEditOrderModel>) -> Observable<MtfEditOrderModel> =
        ModelInjectorFactoryMtfEditOrderClosure(ratesStream, orderRatesStream)

    /**
     * Keeps every field of the receiver except marketStatus and the prices' delay flag, which come
     * from the streamed rates. Streamed price values themselves are not copied. Example: receiver
     * prices with isDelayed=false merged with streamed rates where isDelayed=true and the market
     * open gives the receiver's prices with isDelayed=true and the open status.
     */
    internal fun Rates.mergeRates(rates: Rates): Rates {
        val marketStatus = rates.marketStatus
        val isDelayed = rates.prices.isDelayed
        // The prices are copied only when the flag differs, so an unchanged flag keeps the same
        // prices instance.
        val prices = if (prices.isDelayed == isDelayed) prices else prices.copy(isDelayed = isDelayed)
        // Each variant is copied as its own type. Knockout also takes knockoutRates from the
        // streamed rates, which must then be Knockout too, or the cast throws.
        return when (this) {
            is Regular -> copy(prices = prices, marketStatus = marketStatus)
            is Knockout -> copy(prices = prices, marketStatus = marketStatus, knockoutRates = (rates as Knockout).knockoutRates)
            is Mtf -> copy(prices = prices, marketStatus = marketStatus)
            is Audited -> copy(prices = prices, marketStatus = marketStatus)
        }
    }
}
