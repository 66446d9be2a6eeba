/*
 * Builds an update-order model from each preview Data, the latest rates and the dealer's MTF order
 * details. parse emits nothing until all three streams have emitted. It then skips repeated
 * identical triples and maps each new one through buildModifyOrderModel.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview

import com.ig.android.core.dealing.data.OrderDetails
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfModifyOrderModel
import com.ig.android.core.dealing.trade.MtfOrderDealerStreams
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject

class MtfModifyOrderPreviewViewDataParser @Inject constructor(
    private val ratesStream: Flowable<out Rates>,
    private val mtfOrderDealerStreams: MtfOrderDealerStreams
) : ViewDataParser<MtfModifyOrderModel, Data> {

    /**
     * LATEST keeps only the newest Data when downstream lags; distinctUntilChanged compares whole
     * triples by equals.
     */
    override fun parse(dataStream: Observable<out Data>): Observable<MtfModifyOrderModel> =
        Flowables.combineLatest(dataStream.toFlowable(BackpressureStrategy.LATEST), ratesStream, mtfOrderDealerStreams.orderDetails)
                .distinctUntilChanged()
                .toObservable()
                .map { (data, rates, mtf) ->
                    buildModifyOrderModel(data, rates, mtf)
                }


    /**
     * orderLevel must be a decimal string; otherwise toBigDecimal throws NumberFormatException,
     * which ends the returned stream with an error.
     */
    private fun buildModifyOrderModel(data: Data, rates: Rates, mtf: OrderDetails.Mtf): MtfModifyOrderModel = MtfModifyOrderModel.UpdateOrder(
        MtfEditOrderModel(
            orderLevel = data.orderLevel.toBigDecimal(),
            orderRates = mtf.orderRates,
            rates = rates
        )
    )
}
