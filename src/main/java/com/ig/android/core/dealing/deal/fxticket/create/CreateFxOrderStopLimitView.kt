/*
 * Contract the presenter drives: it pushes the stop and limit type and visibility flags, and reads
 * the user's stop-or-limit choice back.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import com.ig.android.core.dealing.deal.fxticket.create.StopLimitType.StopOrLimit
import io.reactivex.Observable

interface CreateFxOrderStopLimitView {
  fun setStopLimitType(stopLimitType: StopLimitType)

  /**
   * Emits Stop or Limit when the user switches sides; the presenter subscribes to it anew for each
   * stop-or-limit order type.
   */
  fun stopOrLimitChanges(): Observable<StopOrLimit>

  fun setStopOrLimitVisible(visible: Boolean)

  fun setStopDetailsVisible(visible: Boolean)

  fun setLimitDetailsVisible(visible: Boolean)

  fun setStopFieldVisible(visible: Boolean)

  fun setStopAndLimitSelected(selected: Boolean)

  fun setLimitFieldVisible(visible: Boolean)

  fun setStopLimitVisible(visible: Boolean)
}
