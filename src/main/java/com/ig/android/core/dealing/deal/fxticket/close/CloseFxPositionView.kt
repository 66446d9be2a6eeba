/*
 * Defines what the FX close-position screen must offer its presenter. It exposes the close clicks,
 * the form and fill-option changes, and setters for the closing size and both deal directions.
 */
package com.ig.android.core.dealing.deal.fxticket.close

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.advanced.FillOption
import io.reactivex.Observable

interface CloseFxPositionView {
    fun reset()
    fun closeClicks(): Observable<Unit>
    fun viewDataChanges(): Observable<ViewData>
    fun setClosingSize(closingSize: String)
    fun fillOptionChanges(): Observable<FillOption>
    fun setBuyDirection(buyDirection: DealDirection)
    fun setSellDirection(sellDirection: DealDirection)
}
