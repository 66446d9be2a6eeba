/*
 * Builds the next MTF edit-order model from the form, the ticket rates and the order's streamed
 * rates.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.functions.Function3

internal class MtfEditOrderCombiner : Function3<MtfEditOrderModel, Rates, OrderRates.Mtf, MtfEditOrderModel> {
    override fun apply(
        formModel: MtfEditOrderModel,
        ticketRates: Rates,
        orderRates: OrderRates.Mtf
    ): MtfEditOrderModel {
        // Order rates are always replaced, while ticket rates merge only into rates the form
        // already has and otherwise stay null.
        return formModel.copy(
            rates = formModel.rates?.let { rates ->
                with(ModelInjectorFactory) { rates.mergeRates(ticketRates) }
            },
            orderRates = orderRates
        )
    }
}
