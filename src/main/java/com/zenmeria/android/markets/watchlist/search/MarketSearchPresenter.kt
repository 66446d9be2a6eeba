/*
 * Runs the market search screen. Attach feeds the view's text input into a trimmed, debounced
 * search whose results, loading state and errors go back to the view, and it also subscribes to
 * add-to-watchlist outcomes. A clicked market either opens its details or is sent to the add
 * interactor, and the add result comes back through that second stream. Both subscriptions share
 * one CompositeDisposable, so each attach should be followed by detach before the next attach.
 */
package com.zenmeria.android.markets.watchlist.search

import com.ig.android.core.commons.request.RequestObserver
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.watchlist.add.AddToWatchlistInteractor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import timber.log.Timber

class MarketSearchPresenter @Inject constructor(
    private val marketSearchInteractor: MarketSearchInteractor,
    private val addToWatchlistInteractor: AddToWatchlistInteractor,
    private val networkConnectionObserver: NetworkConnectionObserver
) {

    private var view: MarketSearchView? = null
    /**
     * Detach clears this rather than disposing it, so the same presenter can be attached again.
     */
    private val disposables = CompositeDisposable()

    fun attach(view: MarketSearchView) {
        this.view = view
        observeInput(view)
        observeAddResults()
    }

    fun detach() {
        disposables.clear()
        view = null
    }

    /**
     * The pipeline holds the non-null view passed in, so its callbacks keep reaching it until
     * detach clears the subscription.
     */
    private fun observeInput(view: MarketSearchView) {
        // Identical raw strings are dropped before trimming, and the clear button reacts to the
        // untrimmed text.
        val query = view.inputChanges()
            .distinctUntilChanged()
            .doOnNext(ClearButtonUpdater(view))
            .map(QueryTrimmer)

        // When a newer debounced query arrives, switchMap drops the search still in progress, so
        // only the latest query's results are shown.
        val result = debounceQuery(query)
            .switchMap { marketSearchInteractor.searchMarkets(it) }

        result.subscribeWith(RequestObserver.builder<List<MarketListItemModel>>()
                        .onData(ConsumerAdapter(ShowResultsFunction(view)))
                        .onLoading(ConsumerAdapter(ProgressFunction(view)))
                        .onError(ConsumerAdapter(ErrorLogFunction))
                        .build()).addTo(disposables)
    }

    private fun debounceQuery(observable: Observable<String>): Observable<String> {
        // Each attach gets a new counter, so the first query after every attach skips the delay.
        val counter = AtomicInteger()
        val debounceFunction = QueryDebouncer(counter)
        return observable.debounce(debounceFunction)
    }

    private fun observeAddResults() {
        addToWatchlistInteractor.observeAddingResult()
            .subscribeWith(RequestObserver.builder<Unit>()
                .onData(ConsumerAdapter {
                    view?.onWatchlistUpdated()
                    view?.close()
                })
                .onLoading(ConsumerAdapter { view?.changeProgressVisibility(it) })
                .onError {
                    showConnectionError()
                    Timber.e(it)
                }.build())
            .addTo(disposables)
    }

    private fun showConnectionError() {
        // The local copy lets the null check smart-cast the mutable field.
        val view = view
        if (view == null) return
        // When the device is connected, the failure is shown as a service error; otherwise the
        // no-internet message is shown.
        if (networkConnectionObserver.isConnected()) {
            view.showError(
                R.string.error_alert_service_connection_failed, R.string.error)
        } else {
            view.showError(R.string.error_no_internet_connection_message,
                R.string.error_no_internet_connection_title)
        }
    }

    fun onSearchFocused() {
        view?.showEmptyState()
    }

    fun onCloseRequested() {
        view?.close()
    }

    fun onMarketItemClicked(marketItem: MarketListItemModel, watchlistId: String) {
        // Markets that need permission open their details by exchange name instead of being added.
        // A successful add arrives through observeAddResults, which then closes the view.
        if (marketItem.needsPermission) {
            view?.openMarketDetails(marketItem.exchangeName)
        } else {
            addToWatchlistInteractor.addToWatchlists(marketItem.epic, setOf(watchlistId))
        }
    }
}
