/*
 * Recombines the user's MTF edit-order model with MTF ticket rates and the order's own rates each
 * time one of them changes, using MtfEditOrderCombiner.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel
import com.ig.android.core.dealing.trade.streamsfactory.distinctRatesStatusMtf
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

internal class ModelInjectorFactoryMtfEditOrderClosure(
    val ratesStream: Flowable<out Rates>,
    val orderRatesStream: Flowable<OrderRates.Mtf>
) : (Observable<MtfEditOrderModel>) -> Observable<MtfEditOrderModel> {

    override fun invoke(
        userInputStream: Observable<MtfEditOrderModel>
    ): Observable<MtfEditOrderModel> {
        val editOrderModelStream = userInputStream.toFlowable(BackpressureStrategy.LATEST)
        val ticketRatesStream = ratesStream.distinctRatesStatusMtf()
        // Shadows the property of the same name, and repeated equal order rates are dropped before
        // combining.
        val orderRatesStream = orderRatesStream.distinctUntilChanged()

        // All three inputs must emit once before the first model comes out, and only the newest is
        // kept under backpressure.
        return Flowable.combineLatest(
            editOrderModelStream,
            ticketRatesStream,
            orderRatesStream,
            MtfEditOrderCombiner()
        ).onBackpressureLatest()
            .toObservable()
    }
}
