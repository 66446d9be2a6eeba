package com.ig.android.core.dealing.trade.orders

import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.MtfEditOrderStreams
import com.ig.android.core.dealing.trade.MtfOrderDealerStreams
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel

/**
 * Adds tickets for editing and deleting a working order to the market dealer's data and streams.
 */
interface MtfOrderDealer : MtfMarketDealer, MtfOrderDealerStreams {

  /**
   * Provides a [DealTicket] for editing a working order.
   */
  val editOrderTicket: DealTicket<MtfEditOrderModel, MtfEditOrderStreams>

  /**
   * Provides a [DealTicket] for deleting a working order.
   */
  val deleteOrderTicket: DealTicket<MtfDeleteOrderModel, TicketStreams>
}
