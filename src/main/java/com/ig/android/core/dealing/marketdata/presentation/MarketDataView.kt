package com.ig.android.core.dealing.marketdata.presentation

import android.net.Uri
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.DealTicketData

/**
 * Screen contract for the market data web page: loading its URL, running scripts in it, and
 * showing the progress bar, the page or the error view.
 */
interface MarketDataView {

    fun evaluateJavascript(script: String)

    fun dismiss()

    fun openDealTicket(dealTicketData: DealTicketData, dealDirection: DealDirection)

    fun loadUrl(url: String, headers: Map<String, String>)

    fun setErrorVisible(visible: Boolean)

    fun openUrl(uri: Uri)

    fun setWebViewVisible(visible: Boolean)

    fun setProgressVisible(visible: Boolean)
}
