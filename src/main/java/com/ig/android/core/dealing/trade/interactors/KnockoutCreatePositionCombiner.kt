/*
 * Folds the latest ticket rates into a create-position form model and leaves its other fields as
 * they are.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.functions.BiFunction

internal class KnockoutCreatePositionCombiner :
    BiFunction<CreatePositionModel, Rates, CreatePositionModel> {

    override fun apply(formModel: CreatePositionModel, ticketRates: Rates): CreatePositionModel {
        // A form with null rates keeps null rates, because ticket rates are only merged into rates
        // the form already has.
        return formModel.copy(
            rates = formModel.rates?.let { rates ->
                with(ModelInjectorFactory) { rates.mergeRates(ticketRates) }
            }
        )
    }
}
