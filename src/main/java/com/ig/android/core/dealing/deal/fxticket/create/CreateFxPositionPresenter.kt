/*
 * Connects an FX create-position ticket view to dealing logic with RxJava. On attach, stop/limit
 * input, fill option selections and the view's position model are merged into one published stream
 * of Data. The ticket binder consumes that stream, and each submit click hands the latest Data to
 * the submitter. A separate subscription drives the footer from execution option visibility. All
 * subscriptions, including the stream's connection, live in one CompositeDisposable that dispose
 * clears.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import com.ig.android.core.base.mapToLatest
import com.ig.android.core.dealing.deal.DealSubmitter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.ExecutionOptionsVisibilityProvider
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitInputChangesMapper
import com.ig.android.core.dealing.deal.fxticket.FxAdvancedDealingInputMapper
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class CreateFxPositionPresenter @Inject constructor(
  private val dealSubmitter: DealSubmitter<CreatePositionModel, CreatePositionStreams, Data>,
  private val dealTicketBinder: DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>,
  private val stopLimitInputChangesMapper: StopLimitInputChangesMapper,
  private val dealingTracker: DealingTracker,
  private val advancedDataInputMapper: FxAdvancedDealingInputMapper,
  private val executionOptionsVisibilityProvider: ExecutionOptionsVisibilityProvider
) {

  /**
   * clear() disposes the held subscriptions but keeps the container usable, so attach can run
   * again after dispose.
   */
  private val disposables = CompositeDisposable()

  private fun bindExecutionOptionsVisibility(view: CreateFxPositionView) {
    // The footer shows when either flag is true, e.g. fill options visible and force-open hidden
    // still shows it.
    executionOptionsVisibilityProvider.observeVisibility()
      .subscribe { visibility ->
        view.setForceOpenFooterVisible(
          visibility.fillOptionsVisible || visibility.forceOpenVisible
        )
      }
      .addTo(disposables)
  }

  private fun bindTicket(view: CreateFxPositionView) {
    // Shared input stream; connected only after the binder and submit handler are subscribed
    val connectableDataObservable = Observables.combineLatest(
      stopLimitInputChangesMapper.mapInputChanges(view.getStopLimitData()),
      advancedDataInputMapper.mapAdvancedDealingChanges(view.getFillOptionSelections()),
      view.inputChanges(),
      { optionalStopLimit, optionExecutionOptions, createPositionModel ->
        Data(createPositionModel, optionExecutionOptions, optionalStopLimit.orNull())
      }).publish()

    // Subscribing before connect lets the binder receive the very first combined value.
    dealTicketBinder.bind(connectableDataObservable)
      .addTo(disposables)

    view
      .submitClicks()
      .mapToLatest(connectableDataObservable)
      .subscribe { data ->
        dealSubmitter.submit(data)
        view.hideKeyboard()
      }.addTo(disposables)

    // Until now no source is subscribed; afterwards combineLatest emits only once all three inputs
    // have produced a value.
    connectableDataObservable.connect().addTo(disposables)
  }

  fun dispose() {
    disposables.clear()
  }

  /**
   * Each call adds new subscriptions, so call dispose between attaches to avoid duplicates.
   */
  fun attach(view: CreateFxPositionView) {
    bindTicket(view)
    bindExecutionOptionsVisibility(view)
  }

  fun resetTracking() {
    dealingTracker.trackCreatePosition()
  }
}
