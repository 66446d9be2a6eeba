/*
 * Declares the dealing surface for one market: refresh behaviour and market streams come from the
 * parent interfaces, plus three deal tickets. Each ticket pairs a model type with a streams type,
 * for creating positions, orders or knockout positions.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.trade.CreateOrderStreams
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.utils.Refreshable

interface MarketDealer : Refreshable, MarketDealerStreams {
    val createPositionTicket: DealTicket<CreatePositionModel, CreatePositionStreams>
    val createOrderTicket: DealTicket<CreateOrderModel, CreateOrderStreams>
    val knockoutCreatePositionTicket: DealTicket<CreatePositionModel, KnockoutCreatePositionStreams>
}
