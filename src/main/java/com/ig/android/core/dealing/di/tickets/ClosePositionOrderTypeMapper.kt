/*
 * Reads the position order type from a close position model's slippage and returns it as an
 * Optional; a single shared instance serves every map call.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import io.reactivex.functions.Function

internal class ClosePositionOrderTypeMapper : Function<ClosePositionModel,
        Optional<PositionOrderType>> {

    /**
     * Precondition: the slippage must be a Slippage.OrderType. Any other subtype makes the cast
     * throw ClassCastException, which RxJava delivers as an error on the mapped stream.
     */
    override fun apply(model: ClosePositionModel): Optional<PositionOrderType> =
            (model.slippage as Slippage.OrderType).type.toOptional()

    companion object {
        val instance = ClosePositionOrderTypeMapper()
    }
}
