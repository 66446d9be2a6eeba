package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel

/**
 * Maps a create-position model to its order type through OrderTypeMapper.
 */
internal class OrderTypeFromPositionReference(
    private val mapper: OrderTypeMapper
) : Function1<CreatePositionModel, String?> {
    /**
     * Same mapping as OrderTypeFromPositionFunction; a null result means no order type was
     * derived.
     */
    override fun invoke(model: CreatePositionModel): String? = mapper.fromCreatePosition(model)
}
