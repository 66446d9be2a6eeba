/*
 * Pairs each knockout create-position form model with the latest ticket rates filtered by
 * distinctRatesStatusOtc, and KnockoutCreatePositionCombiner merges them whenever either stream
 * changes.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.streamsfactory.distinctRatesStatusOtc
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

internal class ModelInjectorFactoryKnockoutCreatePositionClosure(
    val ratesStream: Flowable<out Rates>
) : (Observable<CreatePositionModel>) -> Observable<CreatePositionModel> {

    override fun invoke(
        userInputStream: Observable<CreatePositionModel>
    ): Observable<CreatePositionModel> {
        // The input becomes a Flowable that keeps only the newest value, so it can be combined
        // with the rates Flowable.
        val createPositionModelStream = userInputStream.toFlowable(BackpressureStrategy.LATEST)
        val ticketRatesStream = ratesStream.distinctRatesStatusOtc()

        // Nothing is emitted until both a form model and a rates value have arrived.
        return Flowable.combineLatest(
            createPositionModelStream,
            ticketRatesStream,
            KnockoutCreatePositionCombiner()
        ).onBackpressureLatest()
            .toObservable()
    }

}
