/*
 * Refreshes a quick-close position model's rates with the latest ticket rates, as the first stage
 * of the quick-close stream.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.functions.BiFunction

internal class QuickClosePositionCombiner :
    BiFunction<QuickClosePositionModel, Rates, QuickClosePositionModel> {

    override fun apply(model: QuickClosePositionModel, ticketRates: Rates): QuickClosePositionModel {
        // A model without rates keeps null rates rather than taking the ticket rates.
        return model.copy(
            rates = model.rates?.let { modelRates -> with(ModelInjectorFactory) { modelRates.mergeRates(ticketRates) } }
        )
    }
}
