package com.ig.android.core.dealing.deal.mtf.deal.profitloss

import com.ig.android.core.dealing.data.DealDirection
import io.reactivex.Observable

/**
 * UI to show preliminary mtf proft and loss for mtf deals
 */
interface ProfitLossView {

  fun setProfitLossVisible(isVisible: Boolean)

  fun setProfitLossValue(value: String)
  /**
   * A null signum means no amount is available.
   */
  fun setProfitLossColorForSignum(signum: Int?)

  val directionChanges: Observable<DealDirection>
}
