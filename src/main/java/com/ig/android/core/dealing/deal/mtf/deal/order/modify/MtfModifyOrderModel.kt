/*
 * The two modify actions a ticket can execute: updating an MTF order with its edit model, or
 * deleting it with its delete model.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.modify

import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel

sealed class MtfModifyOrderModel {
    data class UpdateOrder(val mtfEditOrderModel: MtfEditOrderModel) : MtfModifyOrderModel()
    data class DeleteOrder(val mtfDeleteOrderModel: MtfDeleteOrderModel) : MtfModifyOrderModel()
}
