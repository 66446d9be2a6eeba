/*
 * Extends a market dealer with tickets for closing and editing an existing position. Its position
 * streams are typed to the detail of an over-the-counter position.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.PositionDealerStreams
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel

interface PositionDealer : MarketDealer, PositionDealerStreams<PositionDetails.Otc.Detail> {
    val closePositionTicket: DealTicket<ClosePositionModel, ClosePositionStreams>
    val editPositionTicket: DealTicket<EditPositionModel, EditPositionStreams>
}
