/*
 * Contract for showing the selected ticket type and its dividers.
 */
package com.ig.android.core.dealing.deal.fxticket

interface FxTicketTypeToggleGroupView {

    fun showTicketType(ticketType: FxTicketType)

    fun setDividers(showLeftDivider: Boolean, showMiddleDivider: Boolean, showRightDivider: Boolean)
}
