/*
 * Lists the display operations a turbo row offers TurbosItemPresenter: price, leverage and
 * knockout text, closed and unavailable styling, enablement, and access to the hosting Activity
 * for navigation. TurbosItemGridViewHolder implements it.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import android.app.Activity
import androidx.annotation.AttrRes

interface TurbosItemView {
    fun setClosed(closed: Boolean)
    fun setLeverage(leverage: String, closed: Boolean)
    fun setKnockoutLevel(knockoutLevel: String)
    fun setBuy(buy: String, closed: Boolean)
    fun setSell(sell: String, closed: Boolean)
    fun runWithActivity(runner: (Activity) -> Unit)
    fun setKnockoutTextColor(@AttrRes color: Int)
    fun resetKnockoutTextColor()
    fun setKnockoutIndicatorVisible(visible: Boolean)
    fun setPricesVisible(visible: Boolean)
    fun setEnabled(enabled: Boolean)
    fun setDisabledTextColor()
}
