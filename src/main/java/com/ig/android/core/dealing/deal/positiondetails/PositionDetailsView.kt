/*
 * View contract that lets the presenter toggle the buy and sell buttons and observe deal clicks.
 */
package com.ig.android.core.dealing.deal.positiondetails

import io.reactivex.Observable

interface PositionDetailsView {

    fun setBuyEnabled(enabled: Boolean)
    fun setSellEnabled(enabled: Boolean)

    fun dealButtonClicks(): Observable<Unit>

}
