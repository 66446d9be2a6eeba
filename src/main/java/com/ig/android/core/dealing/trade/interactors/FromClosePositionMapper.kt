/*
 * Maps a ClosePositionModel to a nullable string by delegating to
 * OrderTypeMapper.fromClosePosition.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel

internal class FromClosePositionMapper(
    private val mapper: OrderTypeMapper
) : (ClosePositionModel) -> String? {
    /**
     * A null from the mapper is passed through to the caller unchanged.
     */
    override fun invoke(model: ClosePositionModel): String? =
        mapper.fromClosePosition(model)
}
