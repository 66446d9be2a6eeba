/*
 * Screen contract driven by OrderPreviewPresenterImpl: setters for the deal summary and charges, a
 * stream for the "don't show preview" checkbox, and close.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ig.android.core.dealing.data.DealDirection
import io.reactivex.Observable

interface OrderPreviewView {
    fun setBackground(@DrawableRes background: Int)
    fun setInstrumentSummary(summary: String, direction: DealDirection, orderLevel: String)
    fun setOrderType(orderType: String)
    fun setTotalLabel(@StringRes label: Int)
    fun setCommission(value: String)
    fun setTotalCost(value: String)
    fun setConsideration(value: String)
    fun setDirectionLabel(label: String)
    /**
     * Each pair is a charge's display name followed by its formatted amount.
     */
    fun setCharges(charges: List<Pair<String, String>>)
    fun clearCharges()

    /**
     * @return true if user checked 'Don't show preview'
     */
    fun getNotShowPreviewChanges(): Observable<Boolean>

    fun close()
}
