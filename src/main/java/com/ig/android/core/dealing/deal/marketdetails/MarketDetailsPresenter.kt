/*
 * Decides what the market details view shows: the deal panel by mode, the news and market info
 * links by configuration, and the market closed message from a market status stream. attach stores
 * the view, does the one-off setup and subscribes, while detach clears the subscription and drops
 * the view. The status stream is gated through statusSubject with switchOnLifecycle, and pause and
 * resume feed that gate.
 */
package com.ig.android.core.dealing.deal.marketdetails

import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.instruments.data.MarketStatus

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class MarketDetailsPresenter @Inject constructor(
        private val marketStatusStreams: Flowable<MarketStatus>,
        private val dealingConfiguration: DealingConfiguration,
        private val mode: Mode
) {

    /**
     * Cleared rather than disposed in detach, so a later attach can add a new subscription.
     */
    private val disposables = CompositeDisposable()

    private var view: MarketDetailsView? = null
    /**
     * Being a BehaviorSubject, it replays the last pause or resume value to a subscription made on
     * a later attach.
     */
    private val statusSubject: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()

    fun detach() {
        disposables.clear()
        view = null
    }

    fun attach(view: MarketDetailsView) {
        // The view is stored first because showPanel and the status subscriber both read it.
        this.view = view
        showPanel()
        view.setMarketInfoVisible(dealingConfiguration.newsAndMarketInfoOnMarketDetailsEnabled)
        subscribeToMarketStatus()
    }

    private fun showPanel() {
        view?.let {
            if (mode.isKnockout) {
                it.showKnockoutsPanel()
            } else {
                it.showButtons()
            }
        }
    }

    private fun subscribeToMarketStatus() {
        // Updates arrive on IgAndroidSchedulers.scheduler; EDIT or AUCTION shows the closed
        // message, for example AUCTION gives true, and any other status hides it.
        marketStatusStreams.switchOnLifecycle(statusSubject)
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe { status ->
                    view?.setMarketClosedVisible(status == MarketStatus.EDIT || status == MarketStatus.AUCTION)
                }
                .addTo(disposables)
    }

    fun pause() {
        statusSubject.onNext(false)
    }

    fun resume() {
        statusSubject.onNext(true)
    }

    /**
     * After detach the view is null, so clicks do nothing.
     */
    fun onMarketInfoClicked() {
        view?.openMarketInfo()
    }

    fun onNewsClicked() {
        view?.openNewsList()
    }
}
