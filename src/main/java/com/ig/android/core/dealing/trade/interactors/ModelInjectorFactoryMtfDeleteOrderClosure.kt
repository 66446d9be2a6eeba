/*
 * Keeps an MTF delete-order model current with MTF ticket rates. MtfDeleteOrderCombiner merges the
 * latest user model with the latest rates filtered by distinctRatesStatusMtf whenever either
 * changes.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.dealing.trade.streamsfactory.distinctRatesStatusMtf
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

internal class ModelInjectorFactoryMtfDeleteOrderClosure(
    val ratesStream: Flowable<out Rates>
) : (Observable<MtfDeleteOrderModel>) -> Observable<MtfDeleteOrderModel> {

    override fun invoke(
        userInputStream: Observable<MtfDeleteOrderModel>
    ): Observable<MtfDeleteOrderModel> {
        val deleteOrderModelStream = userInputStream.toFlowable(BackpressureStrategy.LATEST)
        val ticketRatesStream = ratesStream.distinctRatesStatusMtf()

        // Waits for one value from each stream, and under slow downstream a burst of rates
        // collapses to the newest merged model.
        return Flowable.combineLatest(
            deleteOrderModelStream,
            ticketRatesStream,
            MtfDeleteOrderCombiner()
        ).onBackpressureLatest()
            .toObservable()
    }
}
