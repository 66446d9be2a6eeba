/*
 * Contract the delayed-market presenter drives: setters for the delay time, the tick counts and
 * the visibility of each part of the widget, plus request price and deal direction event streams
 * that the presenter turns into stream resets.
 */
package com.ig.android.core.dealing.widget

import com.ig.android.core.dealing.data.DealDirection
import io.reactivex.Observable

interface DelayedMarketInfoView {
    fun resetTicks()
    fun setTicksRemaining(ticksRemaining: Int)
    fun setDelayTime(delayTimeMillis: Long)
    fun setDelayedMarketInfoVisibility(isVisible: Boolean)
    fun setCurrentTick(currentTick: Int)
    fun resetDealButtons()
    fun requestPriceEvents(): Observable<Unit>
    fun dealDirectionEvents(): Observable<DealDirection>

    fun setCurrentTickVisibility(isVisible: Boolean)
    fun setDelayTimeVisibility(isVisible: Boolean)
    fun setRequestPricesButtonVisibility(isVisible: Boolean)
    fun setTicksDescriptionVisibility(isVisible: Boolean)
}
