/*
 * Reads the order type out of a position model for an RxJava map and wraps it in Optional; a
 * single companion instance is reused.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import io.reactivex.functions.Function

internal class KnockoutOrderTypeMapper : Function<CreatePositionModel, Optional<PositionOrderType>> {

    /**
     * Requires Slippage.OrderType; any other slippage throws ClassCastException.
     */
    override fun apply(model: CreatePositionModel) = (model.slippage as Slippage.OrderType).type.toOptional()

    companion object {
        val instance = KnockoutOrderTypeMapper()
    }
}
