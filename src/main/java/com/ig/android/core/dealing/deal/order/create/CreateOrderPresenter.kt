/*
 * Drives the create-order screen: attach stores the view, pushes account and configuration flags,
 * and loads the initial direction and the last-used stop and limit. bind then wires input changes
 * to the deal ticket binder, submit clicks to the deal submitter, and order type and market status
 * to the button text and tradeable state. Subscriptions live in two groups with different
 * lifetimes: those started by attach are cleared by detach, while those started by bind stay until
 * clearBindings. bind reads the view when it is called, so it does nothing unless attach has run
 * first.
 */
package com.ig.android.core.dealing.deal.order.create

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.mapToLatest
import com.ig.android.core.base.toPlainStringWithoutTrailingZeros
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.MarketStatusAvailability
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.DealSubmitter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.DirectionSelector
import com.ig.android.core.dealing.deal.stoplimit.toStopType
import com.ig.android.core.dealing.markets.data.DealSettings
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.android.core.dealing.trade.CreateOrderStreams
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class CreateOrderPresenter @Inject constructor(private val dealSubmitter:
            DealSubmitter<CreateOrderModel, CreateOrderStreams, Data>,
                                               private val dealTicketBinder:
            DealTicketBinder<Data, CreateOrderModel, CreateOrderStreams>,
                                               private val directionSelector: DirectionSelector,
                                               private val dealPreferencesStorage: DealPreferencesStorage,
                                               private val marketDealerStreams: MarketDealerStreams,
                                               private val dealingConfiguration: DealingConfiguration,
                                               private val marketStatusAvailability: MarketStatusAvailability,
                                               private val dealingTracker: DealingTracker,
                                               private val createOrderStreams: CreateOrderStreams,
                                               private val accountInfoProvider: DealingAccountInfoProvider) {

    /**
     * Null between detach and the next attach, and every callback reaches it through a null-safe
     * access, so emissions arriving in that gap are dropped.
     */
    private var view: CreateOrderView? = null
    /**
     * Holds the attach-time subscriptions and is cleared by detach.
     */
    private val lifecycleDisposables = CompositeDisposable()
    /**
     * Holds the bind-time subscriptions; detach does not touch these, only clearBindings does.
     */
    private val uiDisposables = CompositeDisposable()

    private fun applyStopsAndLimits(view: CreateOrderView,
                                    settings: DealSettings,
                                    firstRun: Boolean) {
        // Pre-fills only when the stops-and-limits preference is on and this is the first run, so
        // a later attach with firstRun false leaves the view's stop and limit fields as the user
        // left them.
        if (dealPreferencesStorage.isPreferenceEnabled(DealPreference.STOPS_AND_LIMITS)
                && firstRun) {
            settings.lastStop?.let { lastStop ->
                view.setStopDistance(lastStop.distance.toPlainStringWithoutTrailingZeros())
                view.setStopType(lastStop.toStopType())
            }
            settings.lastTradedLimitDistance?.let { distance ->
                view.setLimitDistance(distance.distance.toPlainStringWithoutTrailingZeros())
            }
        }
    }

    private fun subscribeToMarketDetails(firstRun: Boolean) {
        // firstOrError takes only the first market detail, so the settings are applied at most
        // once per attach.
        marketDealerStreams.marketDetail.firstOrError().subscribe { detail ->
            view?.apply {
                applyStopsAndLimits(this,
                        detail.dealSettings,
                        firstRun)
            }
        }.addTo(lifecycleDisposables)
    }

    private fun subscribeToDirection(firstRun: Boolean) {
        // Unlike the bind-time streams, this subscription and the market detail one have no
        // observeOn, so the view calls run on whatever thread the stream emits on.
        directionSelector.directionStream(firstRun)
                .subscribe { direction ->
                    view?.setDirection(direction)
                }.addTo(lifecycleDisposables)
    }

    private fun subscribeToMarketStatus() {
        marketDealerStreams.marketStatus.observeOn(IgAndroidSchedulers.scheduler)
                .subscribe { status ->
                    view?.setTradeable(marketStatusAvailability.isAvailable(status))
                }.addTo(uiDisposables)
    }

    private fun bindSubmission() {
        val currentView = this.view
        if (currentView != null) {
            // replay(1).refCount() shares one subscription to the view's inputs between the binder
            // and the submit path, and hands the most recent Data to any later subscriber.
            val inputChanges = currentView.inputChanges().replay(1).refCount()
            dealTicketBinder.bind(inputChanges).addTo(uiDisposables)
            currentView.submitClicks()
                    .mapToLatest(inputChanges)
                    .subscribe {
                        dealSubmitter.submit(it)
                        // The view is closed right after the data is handed to the submitter, on
                        // every submit click.
                        currentView.close()
                    }
                    .addTo(uiDisposables)
        }
    }

    private fun subscribeToOrderText() {
        createOrderStreams.orderType.observeOn(IgAndroidSchedulers.scheduler)
                .subscribe { optional ->
                    val textRes = when (optional.orNull()) {
                        OtcOrderType.LIMIT -> R.string.orders_place_limit_order
                        OtcOrderType.STOP -> R.string.orders_place_stop_order
                        else -> R.string.orders_place_order
                    }
                    view?.setPlaceButtonText(textRes)
                }.addTo(uiDisposables)
    }

    fun detach() {
        this.view = null
        // Only the attach-time subscriptions are cleared; call clearBindings as well to stop the
        // bind-time ones, whose submit subscription still holds the old view.
        lifecycleDisposables.clear()
    }

    fun attach(view: CreateOrderView,
               firstRun: Boolean) {
        this.view = view
        if (dealingConfiguration.perPipAndNotionalValueEnabled) {
            view.showNewDealValues()
        }
        view.setForexAccount(accountInfoProvider.accountType == AccountType.Forex)
        subscribeToMarketDetails(firstRun)
        subscribeToDirection(firstRun)
    }

    fun clearBindings() {
        uiDisposables.clear()
    }

    fun trackScreenView() {
        dealingTracker.trackCreateOrder()
    }

    fun bind() {
        bindSubmission()
        subscribeToOrderText()
        subscribeToMarketStatus()
    }
}
