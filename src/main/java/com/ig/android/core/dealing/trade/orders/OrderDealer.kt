package com.ig.android.core.dealing.trade.orders

import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.DeleteOrderStreams
import com.ig.android.core.dealing.trade.EditOrderStreams
import com.ig.android.core.dealing.trade.OrderDealerStreams
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.positions.MarketDealer

/**
 * Adds the edit and delete order tickets to the market dealer and order stream contracts.
 */
interface OrderDealer : MarketDealer, OrderDealerStreams {

  /**
   * Returns the ticket for editing an order.
   */
  val editOrderTicket: DealTicket<EditOrderModel, EditOrderStreams>

  /**
   * Returns the ticket for deleting an order.
   */
  val deleteOrderTicket: DealTicket<Unit, DeleteOrderStreams>
}
