/*
 * Drives the stop and limit section of an FX order ticket from a stream of order types. Each order
 * type is mapped to a StopLimitType, and the view's visibility and selection flags are set from
 * it. For the stop-or-limit type, the presenter also follows the view's own stop-or-limit toggle
 * and remembers the chosen side. restoreState must run before saveState, because it sets the
 * lateinit field and starts the subscription. clearDisposables stops that subscription.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import android.os.Bundle
import com.ig.android.core.dealing.deal.fxticket.FxOrderType
import com.ig.android.core.dealing.deal.fxticket.create.StopLimitType.NoStopAndLimit
import com.ig.android.core.dealing.deal.fxticket.create.StopLimitType.StopAndLimit
import com.ig.android.core.dealing.deal.fxticket.create.StopLimitType.StopOrLimit
import com.ig.android.core.dealing.deal.fxticket.create.StopLimitType.StopOrLimit.Limit
import com.ig.android.core.dealing.deal.fxticket.create.StopLimitType.StopOrLimit.Stop
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Bundle key under which saveState writes "stop" or "limit" and restoreState reads it back.
 */
private const val KEY_STOP_OR_LIMIT = "key_stop_or_limit"

class CreateFxOrderStopLimitPresenter @Inject constructor(
  private val orderTypeChanges: Observable<FxOrderType>
) {
  private val disposables = CompositeDisposable()
  /**
   * Last chosen side of the stop-or-limit option; it is only set by restoreState and by toggle
   * events, so saveState throws if called earlier.
   */
  private lateinit var stopOrLimit: StopOrLimit

  fun clearDisposables() {
    disposables.clear()
  }

  fun saveState(bundle: Bundle) {
    val stopOrLimitValue = when (stopOrLimit) {
      Limit -> "limit"
      Stop -> "stop"
    }
    bundle.putString(KEY_STOP_OR_LIMIT, stopOrLimitValue)
  }

  fun restoreState(
    view: CreateFxOrderStopLimitView,
    savedInstanceState: Bundle?
  ) {
    // Any saved value other than "stop" restores as limit; no saved value defaults to stop
    stopOrLimit = savedInstanceState?.getString(KEY_STOP_OR_LIMIT)?.let {
      when (it) {
        "stop" -> Stop
        else -> Limit
      }
    } ?: Stop
    bindOrderTypeChanges(view)
  }

  private fun bindOrderTypeChanges(view: CreateFxOrderStopLimitView) {
    orderTypeChanges
      .map {
        when (it) {
          FxOrderType.NO_STOP_AND_LIMIT -> NoStopAndLimit
          // Uses the remembered side, so returning to STOP_OR_LIMIT brings back the earlier Stop
          // or Limit choice.
          FxOrderType.STOP_OR_LIMIT -> stopOrLimit
          FxOrderType.STOP_AND_LIMIT -> StopAndLimit
        }
      }
      .doOnNext {
        view.setStopLimitType(it)
        renderStopLimitState(view, it)
      }
      .filter(StopOrLimitFilter)
      .switchMap(ViewStopOrLimitMapper(view))
      .subscribe {
        // Storing the choice lets saveState persist it and lets later STOP_OR_LIMIT emissions
        // reuse it.
        stopOrLimit = it
        view.setStopLimitType(it)
        when (it) {
          Stop -> applyStopLayout(view)
          Limit -> applyLimitLayout(view)
        }
      }
      .addTo(disposables)
  }

  private fun applyLimitLayout(view: CreateFxOrderStopLimitView) {
    view.setStopFieldVisible(false)
    view.setStopDetailsVisible(false)
    view.setLimitDetailsVisible(true)
  }

  private fun applyStopLayout(view: CreateFxOrderStopLimitView) {
    view.setLimitFieldVisible(false)
    view.setLimitDetailsVisible(false)
    view.setStopDetailsVisible(true)
  }

  private fun renderStopLimitState(
    view: CreateFxOrderStopLimitView,
    stopLimitType: StopLimitType
  ) {
    view.setStopLimitVisible(stopLimitType != NoStopAndLimit)
    view.setStopAndLimitSelected(stopLimitType == StopAndLimit)
    view.setStopOrLimitVisible(stopLimitType is StopOrLimit)
    // Stop or Limit shows its own field and then hides the other's, while StopAndLimit shows both
    // detail sections.
    when (stopLimitType) {
      is Stop -> {
        view.setStopFieldVisible(true)
        applyStopLayout(view)
      }
      is Limit -> {
        view.setLimitFieldVisible(true)
        applyLimitLayout(view)
      }
      StopAndLimit -> {
        view.setLimitDetailsVisible(true)
        view.setStopDetailsVisible(true)
      }
      NoStopAndLimit -> Unit
    }
  }

  private object StopOrLimitFilter : Predicate<StopLimitType> {
    override fun test(stopLimitType: StopLimitType): Boolean = stopLimitType is StopOrLimit
  }

  private class ViewStopOrLimitMapper(private val view: CreateFxOrderStopLimitView) :
    Function<StopLimitType, Observable<StopOrLimit>> {
    /**
     * The incoming type is ignored; only the view's current toggle stream is returned.
     */
    override fun apply(stopLimitType: StopLimitType): Observable<StopOrLimit> = view.stopOrLimitChanges()
  }
}
