/*
 * Updates an MTF delete-order model by merging incoming ticket rates into the rates it already
 * holds.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.functions.BiFunction

internal class MtfDeleteOrderCombiner : BiFunction<MtfDeleteOrderModel, Rates, MtfDeleteOrderModel> {

    override fun apply(deleteOrderModel: MtfDeleteOrderModel, rates: Rates): MtfDeleteOrderModel {
        // If the model's rates are null, the result keeps null rates and nothing else changes.
        return deleteOrderModel.copy(
            rates = deleteOrderModel.rates?.let { ruleModelRates ->
                with(ModelInjectorFactory) { ruleModelRates.mergeRates(rates) }
            }
        )
    }
}
