/*
 * Pushes each distinct level from a stream supplied by a subclass into an attached stop-limit
 * view, observed on the app scheduler. Attaching the view and subscribing are separate calls, and
 * levels emitted while no view is attached are dropped. lastValue, exported and restored through
 * lastValues, stops the view from being set again with the level it already shows.
 */
package com.ig.android.core.dealing.deal.edit

import androidx.annotation.CallSuper
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

abstract class EditPositionDataController {
  protected var stopLimitView: EditPositionStopLimitView? = null
    private set
  private var lastValue: String? = null
  private var subscription: Disposable = Disposables.disposed()

  abstract fun levelStream(): Flowable<String>

  private fun updateValueIfChanged(value: String) {
    stopLimitView?.let {
      // lastValue is updated only after a write to the view, so a restored lastValue still blocks
      // writing an identical level.
      if (value != lastValue) {
        it.setStopLevel(value)
        lastValue = value
      }
    }
  }

  fun attachView(viewToAttach: EditPositionStopLimitView) {
    stopLimitView = viewToAttach
  }

  fun detachView() {
    stopLimitView = null
  }

  fun disposeSubscription() {
    subscription = RxUtils.disposeSafely(subscription)
  }

  @CallSuper
  open fun applyLastValues(lastValues: EditPositionStopLimitLayout.LastValues) {
    lastValue = lastValues.lastValue
  }

  open val lastValues: EditPositionStopLimitLayout.LastValues
    @CallSuper get() = EditPositionStopLimitLayout.LastValues(lastValue)

  fun subscribeToLevel() {
    subscription = levelStream().distinctUntilChanged()
        .observeOn(IgAndroidSchedulers.scheduler)
        .subscribe { updateValueIfChanged(it) }
  }
}
