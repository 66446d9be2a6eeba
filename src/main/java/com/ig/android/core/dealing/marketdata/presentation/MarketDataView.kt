package com.ig.android.core.dealing.marketdata.presentation

import android.net.Uri
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.DealTicketData

/**
 * Screen contract for market data; setLoading covers the initial load, setRefreshing a
 * user-triggered refresh, and setButtonsEnabled gates dealing actions.
 */
interface MarketDataView {

    fun showMessage(message: String)

    fun dismiss()

    fun openDealTicket(dealTicketData: DealTicketData, dealDirection: DealDirection)

    fun trackEvent(name: String, properties: Map<String, String>)

    fun setLoading(loading: Boolean)

    fun openUrl(uri: Uri)

    fun setRefreshing(refreshing: Boolean)

    fun setButtonsEnabled(enabled: Boolean)
}
