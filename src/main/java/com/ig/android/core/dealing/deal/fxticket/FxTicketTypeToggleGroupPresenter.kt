/*
 * Keeps the selected FX ticket type in JapaneseTicketTypeStorage and mirrors it to the attached
 * view, including which dividers show around the selection.
 */
package com.ig.android.core.dealing.deal.fxticket

import com.ig.android.core.dealing.deal.fxticket.FxTicketType.IFD_ORDER
import com.ig.android.core.dealing.deal.fxticket.FxTicketType.IFO_ORDER
import com.ig.android.core.dealing.deal.fxticket.FxTicketType.NORMAL_ORDER
import com.ig.android.core.dealing.deal.fxticket.FxTicketType.POSITION
import javax.inject.Inject

class FxTicketTypeToggleGroupPresenter @Inject constructor(
        private val ticketTypeStorage: JapaneseTicketTypeStorage
) {
    private var view: FxTicketTypeToggleGroupView? = null

    fun detach() {
        this.view = null
    }

    fun selectTicketType(ticketType: FxTicketType) {
        // Storage is written even with no view attached, so the next attach restores this choice.
        ticketTypeStorage.setTicketType(ticketType)
        updateSelection(ticketType)
    }

    fun attach(view: FxTicketTypeToggleGroupView) {
        this.view = view
        // With nothing stored, attaching selects POSITION.
        val ticketType = ticketTypeStorage.getTicketType() ?: FxTicketType.POSITION
        updateSelection(ticketType)
    }

    private fun updateSelection(fxTicketType: FxTicketType) {
        view?.showTicketType(fxTicketType)
        applyDividers(fxTicketType)
    }

    private fun applyDividers(ticketType: FxTicketType) {
        // Exhaustive over FxTicketType, so a new type needs its own divider pattern here; e.g.
        // IFD_ORDER shows only the left divider.
        val (left, middle, right) = when (ticketType) {
            POSITION -> Triple(false, true, true)
            NORMAL_ORDER -> Triple(false, false, true)
            IFD_ORDER -> Triple(true, false, false)
            IFO_ORDER -> Triple(true, true, false)
        }
        view?.setDividers(left, middle, right)

    }

}
