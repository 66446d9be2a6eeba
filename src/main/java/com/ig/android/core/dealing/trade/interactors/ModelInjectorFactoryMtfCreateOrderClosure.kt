/*
 * Joins the user's MTF create-order model with MTF ticket rates and the position/order exposure,
 * so a change in any of the three yields a new model built by MtfCreateOrderCombiner. The user
 * stream becomes a Flowable that keeps only the newest input, and the result is returned as an
 * Observable.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.dealing.trade.streamsfactory.distinctMtfExposureSize
import com.ig.android.core.dealing.trade.streamsfactory.distinctRatesStatusMtf
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

internal class ModelInjectorFactoryMtfCreateOrderClosure(
    val ratesStream: Flowable<out Rates>,
    val exposureStream: Flowable<MtfPositionOrderExposure>
) : (Observable<MtfCreateOrderModel>) -> Observable<MtfCreateOrderModel> {

    override fun invoke(
        userInputStream: Observable<MtfCreateOrderModel>
    ): Observable<MtfCreateOrderModel> {
        val createOrderModelStream = userInputStream.toFlowable(BackpressureStrategy.LATEST)
        val mtfRatesStream = ratesStream.distinctRatesStatusMtf()
        // The local name shadows the constructor property, but the right side still reads the
        // property, filtered by distinctMtfExposureSize.
        val exposureStream = exposureStream.distinctMtfExposureSize()

        return Flowable.combineLatest(
            createOrderModelStream,
            mtfRatesStream,
            exposureStream,
            MtfCreateOrderCombiner()
        ).onBackpressureLatest()
            .toObservable()
    }
}
