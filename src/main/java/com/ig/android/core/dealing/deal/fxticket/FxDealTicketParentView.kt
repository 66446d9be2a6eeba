/*
 * Contract the FX ticket container presenter drives: it supplies ticket-type changes and receives
 * ticket swaps, tab selection, deal enablement and direction.
 */
package com.ig.android.core.dealing.deal.fxticket

import com.ig.android.core.dealing.data.DealDirection
import io.reactivex.Observable

interface FxDealTicketParentView {

    fun ticketTypeChanges(): Observable<FxTicketType>

    fun removePositionTicket()

    fun removeOrderTicket()

    fun showPositionTicket()

    fun showOrderTicket()

    fun showTicketType(fxTicketType: FxTicketType)

    fun setDealEnabled(isEnabled: Boolean)

    fun showDirection(direction: DealDirection)
}
