/*
 * Combines one edit-position model, one set of market rates and one set of OTC position rates into
 * an updated model, serving as an RxJava three-argument combiner. The generic parameters are not
 * checked: each argument is cast to its concrete type and the result is cast back to R. A caller
 * whose streams carry other types fails with a ClassCastException.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.interactors.ModelInjectorFactory.mergeRates
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.functions.Function3

internal class EditPositionCombiner<T1, T2, T3, R> : Function3<T1, T2, T3, R> {
    override fun apply(t1: T1, t2: T2, t3: T3): R {
        val position = t1 as EditPositionModel
        val rates = t2 as Rates
        val positionRates = t3 as PositionRates.Otc
        // mergeRates is an extension declared inside ModelInjectorFactory, so it needs that object
        // as receiver scope. A position whose rates are null keeps null rates and ignores the
        // streamed ones.
        val mergedRates = with(ModelInjectorFactory) { position.rates?.mergeRates(rates) }
        // the model's variant decides which position rates type is expected
        return when (position) {
            is EditPositionModel.Individual -> position.copy(
                rates = mergedRates,
                positionRates = positionRates as PositionRates.Otc.Individual
            )
            is EditPositionModel.Aggregated -> position.copy(
                rates = mergedRates,
                positionRates = positionRates as PositionRates.Otc.Aggregated
            )
        } as R
    }
}
