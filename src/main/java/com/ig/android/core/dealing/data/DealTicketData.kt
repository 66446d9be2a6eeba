/*
 * Carries a market's name, epic and type for a deal ticket.
 */
package com.ig.android.core.dealing.data

data class DealTicketData(val marketName: String, val epic: String, val marketType: MarketType)
