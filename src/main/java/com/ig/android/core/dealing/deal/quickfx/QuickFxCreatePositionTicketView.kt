/*
 * Contract the presenter drives: input and deal-click streams from the ticket, plus keyboard and
 * button-enable commands sent back to it.
 */
package com.ig.android.core.dealing.deal.quickfx

import com.ig.android.core.dealing.data.DealDirection
import io.reactivex.Observable

interface QuickFxCreatePositionTicketView {
    fun inputChanges(): Observable<Data>
    fun hideKeyboard()
    fun setDealButtonsEnabled(enabled: Boolean)
    fun dealButtonClicks(): Observable<DealDirection>
}
