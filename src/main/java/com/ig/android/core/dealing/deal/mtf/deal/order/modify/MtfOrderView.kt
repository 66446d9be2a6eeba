/*
 * Defines the screen's contract: level and depth-price streams, setters for order fields, and
 * click streams for submit and delete.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.modify

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.PreviewOpener
import io.reactivex.Observable

interface MtfOrderView : PreviewOpener {
    /**
     * Emits the level text as the user edits it, which feeds update data.
     */
    fun orderLevelChanges(): Observable<String>

    fun marketDepthPriceSelections(): Observable<String>

    fun setSize(size: String)
    fun setOrderType(orderType: String)
    fun setOrderLevel(orderLevel: String)

    //Update UI
    fun setDirection(dealDirection: DealDirection)
    fun hideKeyboard()

    //Submit
    fun submitClicks(): Observable<Unit>

    fun deleteOrderClicks(): Observable<Unit>
    fun showDeleteOrderDialog()
}
