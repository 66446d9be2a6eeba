/*
 * Defines what the presenter needs from the close screen: streams of user input, and calls that
 * display its results.
 */
package com.ig.android.core.dealing.deal.close

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.advanced.AdvancedData

import io.reactivex.Observable

interface ClosePositionView {

    fun closingSize(): Observable<String>

    fun showCloseSize(closeSize: String)

    fun showDirection(direction: DealDirection)

    fun showOppositeDirection(direction: DealDirection)

    fun onDealSubmitted()

    fun submits(): Observable<Unit>

    /**
     * The presenter calls this only with false, and only in knockout mode.
     */
    fun setFieldsEnabled(enabled: Boolean)

    fun advancedInputChanges(): Observable<AdvancedData>
}
