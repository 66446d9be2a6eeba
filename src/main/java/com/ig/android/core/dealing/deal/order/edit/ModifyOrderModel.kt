/*
 * Distinguishes a request to edit an order, carrying its new model, from deleting it.
 */
package com.ig.android.core.dealing.deal.order.edit

import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel

sealed class ModifyOrderModel {
    data class EditOrder(val editOrderModel: EditOrderModel) : ModifyOrderModel()
    object DeleteOrder : ModifyOrderModel()
}
