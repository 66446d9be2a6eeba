/*
 * Turns a stream of form data into modify requests. Delete data passes straight through as a
 * delete request. Edit data is joined with the latest rates and order details to build an edit
 * model. Level and distance text that cannot be parsed becomes null rather than failing.
 */
package com.ig.android.core.dealing.deal.order.edit

import com.ig.android.core.dealing.data.OrderDetails
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.order.goodtill.GoodTillParser
import com.ig.android.core.dealing.trade.OrderDealerStreams
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject

class ModifyOrderViewDataParser @Inject constructor(
    private val goodTillParser: GoodTillParser,
    private val ratesStream: Flowable<out Rates>,
    private val orderDealerStreams: OrderDealerStreams
) : ViewDataParser<ModifyOrderModel, Data> {

    private fun createEditOrderModel(
        data: Data.EditOrderData,
        rates: Rates,
        detail: OrderDetails.Otc.Detail
    ): EditOrderModel {
        val (goodTillDateType, goodTillDate) = goodTillParser.parseGoodTill(data.goodTill)

        // Blank or non-numeric text, such as "abc", yields null instead of throwing.
        val orderLevel = data.orderLevel.toBigDecimalOrNull()
        val stopDistance = data.stopDistance.toBigDecimalOrNull()
        val limitDistance = data.limitDistance.toBigDecimalOrNull()

        return EditOrderModel(
            rates,
            orderLevel,
            goodTillDateType,
            goodTillDate,
            limitDistance,
            stopDistance,
            data.stopType,
            detail.orderRates
        )
    }

    override fun parse(dataStream: Observable<out Data>): Observable<ModifyOrderModel> {
        val deleteOrderDataStream: Observable<ModifyOrderModel> = dataStream.ofType(Data.DeleteOrderData::class.java)
                .map { ModifyOrderModel.DeleteOrder }
        // LATEST keeps only the newest edit data when downstream lags, which lets it combine with
        // the rate and detail flowables.
        val editOrderDataStream = dataStream.ofType(Data.EditOrderData::class.java)
                .toFlowable(BackpressureStrategy.LATEST)
        // combineLatest emits only once edit data, rates and details have each arrived, then again
        // on any change. distinctUntilChanged drops a combination equal to the previous one.
        return deleteOrderDataStream.mergeWith(
            Flowables.combineLatest(
                editOrderDataStream,
                ratesStream,
                orderDealerStreams.orderDetails
            )
                .distinctUntilChanged()
                .toObservable()
                .map { (data, rates, detail) -> ModifyOrderModel.EditOrder(createEditOrderModel(data, rates, detail)) }
        )
    }
}
