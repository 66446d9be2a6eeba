/*
 * Connects the add-to-watchlist screen to two interactor streams and passes user adds to the
 * interactor. attach must run first: it stores the view and epic and subscribes to editable
 * watchlists and to add results. Both streams share handleProgress, so either one can show or hide
 * the same progress indicator. detach clears the subscriptions and drops the view, after which the
 * view-guarded methods do nothing.
 */
package com.zenmeria.android.markets.watchlist.add

import com.ig.android.core.base.eventMap
import com.ig.android.core.commons.request.RequestObserver
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.markets.MarketsRateAppEventsCommunicator
import com.zenmeria.android.markets.network.interactors.GetWatchlistsInteractor
import com.zenmeria.android.markets.network.models.WatchlistModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class AddToWatchlistPresenter @Inject constructor(
        private val getWatchlistsInteractor: GetWatchlistsInteractor,
        private var addToWatchlistInteractor: AddToWatchlistInteractor,
        private val networkConnectionObserver: NetworkConnectionObserver,
        private val rateAppEventsCommunicator: MarketsRateAppEventsCommunicator
) {

    /**
     * Null between detach and attach; the methods here reach it only through a safe call.
     */
    private var view: AddToWatchlistView? = null
    /**
     * Set only by attach and read only inside the view?.apply block, so it is never touched before
     * attach.
     */
    private lateinit var epic: String
    private val disposables = CompositeDisposable()

    fun attach(view: AddToWatchlistView, epic: String) {
        this.view = view
        this.epic = epic

        // Subscribing to editable watchlists.
        getWatchlistsInteractor.observeWatchlists()
                .eventMap { it.filter { it.isEditable } }
                .subscribeWith(
                        RequestObserver.builder<List<WatchlistModel>>()
                                .onData(ShowWatchlistsConsumer(view))
                                .onLoading(FunctionConsumer(this::handleProgress))
                                .onError(WatchlistsErrorConsumer(view))
                                .build())
                .addTo(disposables)

        // Subscribing to watchlist add events.
        addToWatchlistInteractor.observeAddingResult()
                .subscribeWith(
                        RequestObserver.builder<Unit>()
                                .onData(Consumer { rateAppEventsCommunicator.requestRateApp() })
                                .onLoading(FunctionConsumer(this::handleProgress))
                                .onError(AddErrorConsumer(view))
                                .build())
                .addTo(disposables)
    }

    fun detach() {
        // Unlike dispose, clear leaves the container usable, so a later attach can add new
        // subscriptions.
        disposables.clear()
        this.view = null
    }

    fun addToSelectedWatchlists() {
        view?.apply {
            if (!networkConnectionObserver.isConnected()) {
                showNetworkError()
                return
            }
            // Add epic to selected watchlists.
            val selected = HashSet<String>().apply {
                // Collects the id values into a set, so two watchlists with the same id give one
                // entry.
                getWatchlists().forEach { watchlist -> add(watchlist.id.value) }
            }
            addToWatchlistInteractor.addToWatchlists(epic, selected)
        }
    }

    private fun handleProgress(show: Boolean) {
        view?.apply {
            if (show) showProgress() else hideProgress()
        }
    }
}
