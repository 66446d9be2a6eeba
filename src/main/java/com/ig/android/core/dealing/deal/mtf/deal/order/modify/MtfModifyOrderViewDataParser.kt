/*
 * Builds MtfModifyOrderModel values from screen data, live rates and MTF order details. Once all
 * three streams have emitted, each new emission from any of them pairs the latest values and maps
 * them to a delete or an update model.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.modify

import com.ig.android.core.dealing.data.OrderDetails
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.trade.MtfOrderDealerStreams
import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject

class MtfModifyOrderViewDataParser @Inject constructor(
    private val ratesStream: Flowable<out Rates>,
    private val mtfOrderDealerStreams: MtfOrderDealerStreams
) : ViewDataParser<MtfModifyOrderModel, Data> {

    /**
     * Delete data becomes a delete model that carries the current rates. Update data becomes an
     * edit model built from the preview's order level, the rates and the order details'
     * orderRates. A non-numeric level such as "abc" becomes null instead of failing the stream,
     * while "1.25" gives 1.25.
     */
    override fun parse(dataStream: Observable<out Data>): Observable<MtfModifyOrderModel> {
        // LATEST keeps only the newest screen data if downstream falls behind.
        // distinctUntilChanged skips a triple equal to the previous one, so identical emissions do
        // not rebuild the model.
        return Flowables
            .combineLatest(
                dataStream.toFlowable(BackpressureStrategy.LATEST),
                ratesStream,
                mtfOrderDealerStreams.orderDetails
            )
            .distinctUntilChanged()
            .toObservable()
            .map { (data, rates, model): Triple<Data, Rates, OrderDetails.Mtf> ->
                when (data) {
                    is Data.DeleteOrderData ->
                        MtfModifyOrderModel.DeleteOrder(MtfDeleteOrderModel(rates))
                    is Data.UpdateOrderData ->
                        MtfModifyOrderModel.UpdateOrder(
                            MtfEditOrderModel(
                                data.orderPreviewData.orderLevel.toBigDecimalOrNull(),
                                rates,
                                model.orderRates
                            )
                        )
                }
            }
    }
}
