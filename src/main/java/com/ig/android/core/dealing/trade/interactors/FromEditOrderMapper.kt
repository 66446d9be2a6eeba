/*
 * Maps an EditOrderModel to a nullable string by delegating to the injected
 * OrderTypeMapper.fromEditOrder.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel

internal class FromEditOrderMapper(
    private val mapper: OrderTypeMapper
) : (EditOrderModel) -> String? {
    override fun invoke(model: EditOrderModel): String? =
        mapper.fromEditOrder(model)
}
