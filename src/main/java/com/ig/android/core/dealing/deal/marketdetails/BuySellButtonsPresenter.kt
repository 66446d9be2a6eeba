/*
 * Enables the buy and sell buttons from a market status stream and routes deal taps according to
 * configuration. attach subscribes and detach clears, so two attaches without a detach in between
 * would subscribe twice. pause and resume push false and true into a subject, which
 * switchOnLifecycle combines with the status stream.
 */
package com.ig.android.core.dealing.deal.marketdetails

import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.DirectionSelector
import com.ig.android.core.instruments.data.MarketStatus
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class BuySellButtonsPresenter @Inject constructor(private val marketStatusStream:
                                                  Flowable<MarketStatus>,
                                                  private val directionSelector: DirectionSelector,
                                                  private val dealingConfiguration:
                                                  DealingConfiguration) {

  private var view: BuySellButtonsView? = null
  private val disposables = CompositeDisposable()
  /**
   * A BehaviorSubject replays its last value, so the subscription made in attach sees the latest
   * pause or resume at once.
   */
  private val statusSubject = BehaviorSubject.create<Boolean>()

  fun attach(view: BuySellButtonsView) {
    this.view = view
    subscribeToMarketStatus()
  }

  fun detach() {
    disposables.clear()
    view = null
  }

  fun placeDeal(dealDirection: DealDirection) {
    directionSelector.setDirection(dealDirection)
    view?.let {
      // When the floating deal screen is enabled, the container is hidden; otherwise a separate
      // deal screen opens. After detach nothing happens, but the direction is still set.
      if (dealingConfiguration.isFloatingDealScreenEnabled) it.hideContainer()
      else it.openDealScreen()
    }
  }

  fun pause() {
    statusSubject.onNext(false)
  }

  fun resume() {
    statusSubject.onNext(true)
  }

  private fun subscribeToMarketStatus() {
    marketStatusStream.switchOnLifecycle(statusSubject)
        .observeOn(IgAndroidSchedulers.scheduler)
        .subscribe {
          // Any status other than TRADEABLE disables both buttons.
          view?.setButtonsEnabled(it == MarketStatus.TRADEABLE)
        }.addTo(disposables)
  }
}
