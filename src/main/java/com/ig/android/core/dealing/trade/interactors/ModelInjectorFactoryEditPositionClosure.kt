/*
 * Re-emits the user's latest edit-position model whenever that model, the ticket rates or the
 * position rates change, and EditPositionCombiner combines the three.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.streamsfactory.distinctRatesStatusOtc
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

internal class ModelInjectorFactoryEditPositionClosure(
    val ratesStream: Flowable<out Rates>,
    val positionRatesStream: Flowable<out PositionRates>
) : (Observable<EditPositionModel>) -> Observable<EditPositionModel> {

    override fun invoke(
        userInputStream: Observable<EditPositionModel>
    ): Observable<EditPositionModel> {
        // LATEST keeps only the newest edit when downstream falls behind.
        val editPositionModelStream = userInputStream.toFlowable(BackpressureStrategy.LATEST)
        val ticketRatesStream = ratesStream.distinctRatesStatusOtc()
        // Repeated equal position rates are dropped so they cause no extra emission.
        val distinctPositionRatesStream = positionRatesStream.distinctUntilChanged()

        // Nothing is emitted until all three streams have produced a value, and
        // onBackpressureLatest then keeps only the newest combined model.
        return Flowable.combineLatest(
            editPositionModelStream,
            ticketRatesStream,
            distinctPositionRatesStream,
            EditPositionCombiner<EditPositionModel, Rates, PositionRates, EditPositionModel>()
        ).onBackpressureLatest()
            .toObservable()
    }
}
