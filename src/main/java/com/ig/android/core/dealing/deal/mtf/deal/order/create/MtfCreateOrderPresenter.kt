/*
 * Drives the create-order ticket. attach() sets the view and its starting direction, and start()
 * wires the view's inputs, submits, market-depth picks and the sell restriction into subscriptions
 * held in one composite. dispose() tears those subscriptions down. Market data lives in its own
 * subscription, which detach() ends. observeExposure() is a one-shot read. Lambda callbacks read
 * the current view with a safe call, so after detach() they do nothing, while the two consumer
 * classes keep the view they were built with.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.create

import com.ig.android.core.base.isPositive
import com.ig.android.core.base.mapToLatest
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.SubmitsBlocker.withBlocker
import com.ig.android.core.dealing.deal.mtf.deal.MtfCombinedOrderType
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.Data
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.ShowPreviewOrSubmitHandler
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.DealRestrictionsStream
import com.ig.android.core.dealing.trade.MtfCreateOrderStreams
import com.ig.android.core.dealing.trade.MtfMarketDealerStreams
import com.ig.android.core.dealing.trade.availability.DealRestriction
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class MtfCreateOrderPresenter @Inject constructor(
  private val binder: DealTicketBinder<Data, MtfCreateOrderModel, MtfCreateOrderStreams>,
  private val showPreviewOrSubmitHandler: ShowPreviewOrSubmitHandler<MtfCreateOrderModel, MtfCreateOrderStreams, Data>,
  private val exposureStream: Flowable<MtfPositionOrderExposure>,
  private val dealRestrictionStream: DealRestrictionsStream,
  private val mtfMarketDealerStreams: MtfMarketDealerStreams
) {

  private val disposables = CompositeDisposable()

  /**
   * Starts already disposed so detach() can dispose it even when attach() never subscribed.
   */
  private var marketDataSubscription: Disposable = Disposables.disposed()

  private var view: MtfCreateOrderView? = null

  fun attach(
    view: MtfCreateOrderView,
    sell: Boolean,
    observeMarketData: Boolean
  ) {
    this.view = view

    view.setDirection(if (sell) DealDirection.SELL else DealDirection.BUY)

    // Market prices are only streamed for buy tickets opened with observeMarketData, so a sell
    // ticket never shows them.
    if (observeMarketData && !sell) {
      subscribeMarketData()
    }
  }

  private fun subscribeMarketData() {
    marketDataSubscription = mtfMarketDealerStreams.marketDetail
      .distinctUntilChanged()
      .subscribe { detail ->
        val offer = detail.ratesSnapshot.offer
        if (offer != null) {
          view?.showMarketPrice(offer)
        }
      }
  }

  /**
   * Ends only the market data subscription; the bindings made by start() stay in disposables until
   * dispose().
   */
  fun detach() {
    view = null
    marketDataSubscription = RxUtils.disposeSafely(marketDataSubscription)
  }

  fun dispose() {
    // clear() disposes every binding but leaves the composite reusable, so start() may run again
    // afterwards.
    disposables.clear()
  }

  /**
   * Call after attach(): the input and market-depth bindings are only made when a view is set,
   * while the sell restriction binding is made regardless.
   */
  fun start() {
    bindInputs()
    bindSellAllowed()
    bindMarketDepthPrice()
  }

  private fun bindInputs() {
    // publish() makes the normalised inputs one shared source. The visibility, binder and submit
    // subscribers all attach before connect() below, so the view's input stream is subscribed
    // once. Market execute-and-eliminate inputs have their level emptied.
    view?.let { view ->
      val orderInputs = view.observeInputChanges()
        .map { data ->
          if (data.combinedOrderType.isNotMarketExecuteAndEliminate()) {
            data
          } else {
            // clear order level
            data.copy(orderLevel = "")
          }
        }
        .publish()
      // The level field is visible for every order type except market execute-and-eliminate, and
      // only changes reach the view.
      orderInputs
        .map { data ->
          data.combinedOrderType.isNotMarketExecuteAndEliminate()
        }
        .distinctUntilChanged()
        .subscribe { visible -> this.view?.setOrderLevelVisibility(visible) }
        .addTo(disposables)

      binder.bind(orderInputs)
        .addTo(disposables)

      val submits = view.observeSubmits()

      // Each submit that passes the blocker takes the latest order inputs, then hides the
      // keyboard; share() keeps that to once per submit.
      val nonBlockingSubmits = submits.withBlocker()
        .mapToLatest(orderInputs)
        .doOnNext(ClearInputsConsumer(view))
        .share()

      showPreviewOrSubmitHandler.handleSubmits(nonBlockingSubmits, view)
        .subscribe()
        .addTo(disposables)

      // Connecting last starts the inputs flowing; connecting earlier could lose values emitted
      // before the subscribers above attach.
      orderInputs.connect()
        .addTo(disposables)
    }
  }

  private fun MtfCombinedOrderType.isNotMarketExecuteAndEliminate() =
    this != MtfCombinedOrderType.MARKET_EXECUTE_AND_ELIMINATE

  private fun bindMarketDepthPrice() {
    view?.let { view ->
      view.observeMarketDepthPriceSelection()
        .subscribe(MarketDepthPriceConsumer(view))
        .addTo(disposables)
    }
  }

  private fun bindSellAllowed() {

    dealRestrictionStream.restrictions
      .map(SellRestrictionMapper)
      .distinctUntilChanged()
      .subscribe { sellAllowed ->
        view?.setSellAllowed(sellAllowed)
        // When selling is restricted, the ticket is forced back to BUY, overriding a sell
        // direction set by attach().
        if (!sellAllowed) {
          view?.setDirection(DealDirection.BUY)
        }
      }
      .addTo(disposables)
  }

  /**
   * Reads only the first exposure value: with at least one position rate the view says no turbos
   * are available to sell, and when the rates are absent or empty it says there are none to sell.
   */
  fun observeExposure() {
    exposureStream
      .map(ExposureRatesExtractor)
      .take(1)
      .subscribe { rates ->
        if (rates.orNull()?.size.isPositive()) {
          view?.showNoAvailableTurbosToSell()
        } else {
          view?.showNoTurbosToSell()
        }
      }
      .addTo(disposables)
  }

  /**
   * Only hides the keyboard; the entered inputs are left unchanged.
   */
  private class ClearInputsConsumer(private val view: MtfCreateOrderView) : Consumer<Data> {
    override fun accept(t: Data) {
      view.hideKeyboard()
    }
  }

  private object SellRestrictionMapper : Function<DealRestriction, Boolean> {
    override fun apply(restriction: DealRestriction): Boolean = restriction.sellAllowed
  }

  private object ExposureRatesExtractor : Function<MtfPositionOrderExposure, Optional<PositionRates.Mtf>> {
    override fun apply(orderExposure: MtfPositionOrderExposure): Optional<PositionRates.Mtf> = orderExposure.positionRates
  }

  /**
   * Copies a price picked from market depth into the order level of the view it was built with.
   */
  private class MarketDepthPriceConsumer(
    private val view: MtfCreateOrderView
  ) : Consumer<String> {

    override fun accept(price: String) {
      view.setOrderLevel(price)
    }
  }
}
