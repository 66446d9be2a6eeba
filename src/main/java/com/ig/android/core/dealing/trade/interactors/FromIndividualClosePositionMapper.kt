/*
 * Uses the same delegation as FromClosePositionMapper: it hands a ClosePositionModel to
 * OrderTypeMapper.fromClosePosition and returns its nullable string.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel

internal class FromIndividualClosePositionMapper(
    private val mapper: OrderTypeMapper
) : (ClosePositionModel) -> String? {
    override fun invoke(model: ClosePositionModel): String? =
        mapper.fromClosePosition(model)
}
