/*
 * Extends a market dealer with the three deal tickets for acting on an aggregated position: edit,
 * close and quick close. Each ticket pairs its own model type with a stream type, and quick close
 * uses plain TicketStreams instead of a dedicated stream interface.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.trade.AggregatedPositionDealerStreams
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel

interface AggregatedPositionDealer : MarketDealer, AggregatedPositionDealerStreams {
    val editPositionTicket: DealTicket<EditPositionModel, EditPositionStreams>

    val closePositionTicket: DealTicket<ClosePositionModel, ClosePositionStreams>

    val quickClosePositionTicket: DealTicket<QuickClosePositionModel, TicketStreams>
}
