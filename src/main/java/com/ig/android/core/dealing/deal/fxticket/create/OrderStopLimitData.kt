/*
 * Holds optional stop and limit inputs, both null by default, together with the required order
 * ticket type.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel

data class OrderStopLimitData(
    val stopInput: StopInput? = null,
    val limitInput: LimitInput? = null,
    val ticketType: CreateOrderModel.TicketType
)
