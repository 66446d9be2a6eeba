/*
 * Builds the ticket streams for one direction: the injected direction becomes an observable, the
 * parser combines it with the latest rates and position details into close-position models, and
 * the deal ticket turns those models into streams.
 */
package com.ig.android.core.dealing.deal.quickfx

import com.ig.android.core.base.toObservable
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import javax.inject.Inject

class QuickCloseTicketStreamsProvider @Inject constructor(
    private val dealTicket: DealTicket<QuickClosePositionModel, TicketStreams>,
    private val parser: QuickClosePositionViewDataParser,
    private val direction: Direction
) {
    fun createStreams(): TicketStreams = dealTicket.createStreams(parser.parse(direction.toObservable()))
}
