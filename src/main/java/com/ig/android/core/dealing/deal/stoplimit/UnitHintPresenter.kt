/*
 * Decides whether the unit hint follows the stop/limit unit stream, and subscribes only for forex
 * accounts. For any other account type, the view is hidden once and nothing is subscribed. dispose
 * releases the subscription made by the last attach.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.base.AccountType
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.DealingAccountInfoProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class UnitHintPresenter @Inject constructor(
    private val stopLimitUnitStream: Observable<StopLimitUnit>,
    private val accountInfoProvider: DealingAccountInfoProvider
) {

  /**
   * Starts as an already disposed handle, so the field is never null before attach.
   */
  private var subscription = Disposables.disposed()

  fun attach(view: UnitHintView) {
    // The unit hint is only shown for forex accounts
    subscription = if (accountInfoProvider.accountType == AccountType.Forex) {
      stopLimitUnitStream.subscribe(UnitHintConsumer(view))
    } else {
      view.hide()
      // Returns early, so the subscription field keeps its previous value.
      return
    }
  }

  fun dispose() {
    subscription = RxUtils.disposeSafely(subscription)
  }
}
