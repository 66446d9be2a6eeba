/*
 * Performs the same order-type extraction as KnockoutOrderTypeMapper and is used through its
 * companion instance by the standard position ticket's model stream.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import io.reactivex.functions.Function

internal class PositionOrderTypeMapper : Function<CreatePositionModel, Optional<PositionOrderType>> {

    /**
     * The cast throws ClassCastException for any slippage other than Slippage.OrderType, which
     * errors the mapped stream.
     */
    override fun apply(model: CreatePositionModel) = (model.slippage as Slippage.OrderType).type.toOptional()

    companion object {
        val instance = PositionOrderTypeMapper()
    }

}
