/*
 * Contract the create-position presenter drives: it pushes direction, submit text, button state
 * and deal values, and pulls the input, advanced, stop-limit and submit streams.
 */
package com.ig.android.core.dealing.deal.create

import androidx.annotation.StringRes
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.advanced.AdvancedData
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitData
import io.reactivex.Observable

interface CreatePositionView : ResultingPositionView {
    fun showDirection(direction: DealDirection)
    fun inputChanges(): Observable<ViewData>
    fun hideKeyboard()
    fun setSubmitText(@StringRes textRes: Int)
    fun setBuySellButtonsEnabled(enabled: Boolean)
    fun submits(): Observable<Unit>
    fun advancedInputChanges(): Observable<AdvancedData>
    fun stopLimitInputChanges(): Observable<StopLimitData>
    /**
     * The presenter calls this on attach only when per-pip and notional values are enabled.
     */
    fun showNewDealValues()
}
