/*
 * Exposes OrderTypeMapper.fromCreatePosition as a function object; the nullable result passes
 * straight through from the mapper.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel

/**
 * Delegates create-position order-type derivation to OrderTypeMapper.
 */
internal class OrderTypeFromPositionFunction(
    private val mapper: OrderTypeMapper
) : Function1<CreatePositionModel, String?> {
    override fun invoke(model: CreatePositionModel): String? = mapper.fromCreatePosition(model)
}
