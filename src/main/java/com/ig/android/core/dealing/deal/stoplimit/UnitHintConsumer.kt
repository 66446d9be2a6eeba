/*
 * Turns each emitted StopLimitUnit into a hint on a UnitHintView. It shows the points-away text
 * for DISTANCE and hides the view for any other unit.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.dealing.R
import io.reactivex.functions.Consumer

internal class UnitHintConsumer(
    private val view: UnitHintView
) : Consumer<StopLimitUnit> {

  override fun accept(unit: StopLimitUnit) {
    if (unit == StopLimitUnit.DISTANCE) {
      view.showHint(R.string.points_away)
    } else {
      view.hide()
    }
  }
}
