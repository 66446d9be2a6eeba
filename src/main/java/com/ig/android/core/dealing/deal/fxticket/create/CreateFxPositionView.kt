package com.ig.android.core.dealing.deal.fxticket.create

import com.ig.android.core.dealing.deal.advanced.FillOption
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitData

import io.reactivex.Observable

interface CreateFxPositionView {
  fun fillOptionChanges(): Observable<FillOption>

  fun clearErrors()

  fun setSubmitEnabled(enabled: Boolean)

  fun viewDataChanges(): Observable<ViewData>

  fun submitClicks(): Observable<Unit>

  /**
   * Null means no stop or limit data is available.
   */
  fun stopLimitChanges(): Observable<StopLimitData?>
}
