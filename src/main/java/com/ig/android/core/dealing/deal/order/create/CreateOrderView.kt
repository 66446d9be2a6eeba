/*
 * Screen contract used by CreateOrderPresenter: the setters push state into the screen, while
 * inputChanges and submitClicks expose user input as streams that the presenter combines on
 * submit.
 */
package com.ig.android.core.dealing.deal.order.create

import androidx.annotation.StringRes
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.StopType
import io.reactivex.Observable

interface CreateOrderView {
    fun setForexAccount(forexAccount: Boolean)
    fun showNewDealValues()
    fun setDirection(direction: DealDirection)
    fun inputChanges(): Observable<Data>
    fun close()
    fun setTradeable(tradeable: Boolean)
    fun setLimitDistance(distance: String)
    fun submitClicks(): Observable<Unit>
    /**
     * Takes a string resource id, not the text itself.
     */
    fun setPlaceButtonText(@StringRes textRes: Int)
    fun setStopType(stopType: StopType)
    fun setStopDistance(distance: String)
}
