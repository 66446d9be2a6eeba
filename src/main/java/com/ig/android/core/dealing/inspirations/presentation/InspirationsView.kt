package com.ig.android.core.dealing.inspirations.presentation

import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.inspirations.interactors.InspirationItem

/**
 * Callbacks that InspirationsPresenter drives on its screen: showing or hiding the list, and
 * opening a deal ticket, market details or a watchlist for a tapped item.
 */
interface InspirationsView {
  fun hideList()
  fun openDealTicket(data: DealTicketData)
  fun openMarketDetails(data: DealTicketData)
  fun showInspirations(inspirations: List<InspirationItem>)
  fun openWatchlist(watchlistId: String)
}
