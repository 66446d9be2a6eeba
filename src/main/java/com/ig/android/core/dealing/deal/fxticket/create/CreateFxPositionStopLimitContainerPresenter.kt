/*
 * Decides whether stop/limit entry is allowed and drives the view's toggle and stop/limit layout
 * from that. The flag comes from the saved bundle when it holds one, otherwise from the provider.
 * bind starts the single subscription, saveState stores the resolved flag so a recreated screen
 * reuses it, and dispose cancels the subscription.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import android.os.Bundle

import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.StopsLimitsAllowedProvider

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

private const val STOPS_LIMITS_ALLOWED_KEY = "stops_limits_allowed"

class CreateFxPositionStopLimitContainerPresenter @Inject constructor(
    private val stopsLimitsAllowedProvider: StopsLimitsAllowedProvider
) {
  /**
   * Stays null until the stream emits, so saveState writes nothing before then.
   */
  private var stopsLimitsAllowed: Boolean? = null

  private var disposable: Disposable = Disposables.disposed()

  private fun stopsLimitsAllowedStream(bundle: Bundle?): Single<Boolean> = when {
    bundle != null && bundle.containsKey(STOPS_LIMITS_ALLOWED_KEY) -> {
      Single.just(bundle.getBoolean(STOPS_LIMITS_ALLOWED_KEY))
    }
    else -> stopsLimitsAllowedProvider.observeStopsLimitsAllowed()
  }

  fun dispose() {
    this.disposable = RxUtils.disposeSafely(disposable)
  }

  fun saveState(bundle: Bundle) {
    stopsLimitsAllowed?.let {
      bundle.putBoolean(STOPS_LIMITS_ALLOWED_KEY, it)
    }
  }

  fun bind(view: CreateFxPositionStopLimitContainerView, bundle: Bundle?) {
    disposable = stopsLimitsAllowedStream(bundle)
        .doOnSuccess {
          stopsLimitsAllowed = it

          view.setStopLimitToggleEnabled(it)
          view.setStopLimitToggleChecked(it)
        }
        .filter { stopsAndLimitsAllowed -> stopsAndLimitsAllowed }
        .flatMapObservable { view.stopLimitToggleChanges() }
        .subscribe { stopsLimitsEnabled ->
          when {
            // Animates only on first creation; with a restored bundle the layout appears without
            // animation.
            stopsLimitsEnabled -> view.showStopLimitLayout(bundle == null)
            else -> view.hideStopLimitLayout()
          }
        }
  }
}
