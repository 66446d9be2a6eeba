/*
 * Declares what the edit-order presenter needs from its screen: setters for order fields and level
 * texts, switches between Forex and editable stop/limit layouts, a delete dialog and dismissal,
 * and streams of edited input and button clicks.
 */
package com.ig.android.core.dealing.deal.order.edit

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import io.reactivex.Observable

interface EditOrderView {
    fun setCurrency(currency: String)
    fun setTimeInForce(timeInForce: OrderTimeInForce)
    fun setEnabledDirection(direction: DealDirection)
    fun setSize(sizeFormatted: String)
    fun setOrderLevel(orderLevel: String)
    fun setStopDistance(stopDistance: String)
    fun setLimitDistance(limitDistance: String)
    fun setStopLevelText(stopLevel: String)
    fun setLimitLevelText(limitLevel: String)
    fun setStopType(stopType: StopType)
    /**
     * The presenter passes false for Forex accounts.
     */
    fun setGoodTillClickable(clickable: Boolean)
    /**
     * Receives the deal direction derived from the order's market direction; setEnabledDirection
     * gets the same value.
     */
    fun setDirection(direction: DealDirection)
    fun showDeleteOrderDialog()
    fun showForexFields()
    fun showEditableStopLimit()
    fun dismiss()
    /**
     * The presenter shares this through replay(1), so every consumer sees the latest edit.
     */
    fun inputChanges(): Observable<Data.EditOrderData>

    fun editOrderClicks(): Observable<Unit>

    fun deleteOrderClicks(): Observable<Unit>
}
