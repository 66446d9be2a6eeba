/*
 * Merges fresh ticket rates into an MTF create-order form model and replaces its exposure with the
 * latest one.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.functions.Function3

internal class MtfCreateOrderCombiner :
    Function3<MtfCreateOrderModel, Rates, MtfPositionOrderExposure, MtfCreateOrderModel> {

    override fun apply(
        formModel: MtfCreateOrderModel,
        ticketRates: Rates,
        positionOrderExposure: MtfPositionOrderExposure
    ): MtfCreateOrderModel {
        // Exposure is always overwritten, while rates stay null when the form has none to merge
        // into.
        return formModel.copy(
            rates = formModel.rates?.let { rates ->
                with(ModelInjectorFactory) { rates.mergeRates(ticketRates) }
            },
            exposure = positionOrderExposure
        )
    }
}
