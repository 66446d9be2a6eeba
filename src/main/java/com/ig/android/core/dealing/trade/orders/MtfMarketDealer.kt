/*
 * Declares a refreshable market dealer that exposes the market's streams and a ticket for creating
 * orders.
 */
package com.ig.android.core.dealing.trade.orders

import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.MtfCreateOrderStreams
import com.ig.android.core.dealing.trade.MtfMarketDealerStreams
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.dealing.utils.Refreshable

interface MtfMarketDealer : Refreshable, MtfMarketDealerStreams {

  /**
   * Ticket for creating a new order on this market.
   */
  val createOrderTicket: DealTicket<MtfCreateOrderModel, MtfCreateOrderStreams>
}
