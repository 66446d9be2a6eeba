/*
 * Drives the container around a market's info. It combines the instrument with live market status
 * for the title and status icon, maps validation status to the error overlay, and refreshes the
 * market when the network reconnects. attach starts all three subscriptions in one
 * CompositeDisposable, and detach clears them.
 */
package com.ig.android.core.dealing.marketinfo.presentation

import com.ig.android.core.base.subscribeToOnConnectedWithoutCache
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.deal.InstrumentWithName
import com.ig.android.core.dealing.markets.data.toIcon
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.utils.Refreshable
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Shows the market's name and status above its info, reports when the market's data is not
 * available and reloads the market when the connection comes back.
 */
class MarketInfoContainerPresenter @Inject constructor(
    private val instrumentSingle: Single<InstrumentWithName>,
    private val validationStatus: Observable<ValidationStatus>,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val accountInfoProvider: DealingAccountInfoProvider,
    private val marketStatus: Flowable<MarketStatus>,
    private val refreshable: Refreshable
) {

    /**
     * Holds every subscription attach makes, so detach can dispose them together.
     */
    private val disposables = CompositeDisposable()

    fun attach(view: MarketInfoContainerView) {
        // Emits only after the instrument has arrived and the status has emitted at least once.
        // After that, each new status re-renders with the same instrument, so two status emissions
        // give two updates.
        Flowables.combineLatest(instrumentSingle.toFlowable(), marketStatus)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { (instrument, status) ->
                view.showTitle(instrument.instrumentName)
                // The icon depends on both the status and whether the instrument is editable.
                view.showMarketStatusIcon(status.toIcon(instrument.isEditable()))
            }
            .addTo(disposables)
        validationStatus
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe {
                // The overlay shows only for those two statuses. Any other status hides it, so the
                // error clears on its own once data comes back.
                view.showError(it is ValidationStatus.MarketDataNotAvailable || it is ValidationStatus.ConnectionError)
            }
            .addTo(disposables)
        // On each reconnection the market is refreshed.
        networkConnectionObserver.subscribeToOnConnectedWithoutCache { refreshable.refresh() }
            .addTo(disposables)
    }

    fun detach() {
        // clear disposes every subscription but leaves the container usable, so attach can run
        // again after detach.
        disposables.clear()
    }
}
