/*
 * View contract for the FX position ticket: input, fill option, stop/limit and submit streams,
 * plus footer visibility and keyboard control.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import com.ig.android.core.dealing.deal.advanced.FillOption
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitData

import io.reactivex.Observable

interface CreateFxPositionView {
  fun getFillOptionSelections(): Observable<FillOption>

  fun setForceOpenFooterVisible(visible: Boolean)

  fun inputChanges(): Observable<ViewData>

  fun submitClicks(): Observable<Unit>

  fun hideKeyboard()

  fun getStopLimitData(): Observable<StopLimitData>
}
