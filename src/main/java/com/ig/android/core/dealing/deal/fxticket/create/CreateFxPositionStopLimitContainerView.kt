/*
 * View contract that the stop/limit container presenter drives: toggle state, toggle change
 * events, and showing or hiding the stop/limit layout.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import io.reactivex.Observable

interface CreateFxPositionStopLimitContainerView {

  fun showStopLimitLayout(animated: Boolean)

  fun hideStopLimitLayout()

  fun stopLimitToggleChanges(): Observable<Boolean>

  fun setStopLimitToggleChecked(enabled: Boolean)

  fun setStopLimitToggleEnabled(enabled: Boolean)
}
