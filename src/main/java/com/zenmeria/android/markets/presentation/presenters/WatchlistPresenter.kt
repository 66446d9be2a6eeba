/*
 * Drives a watchlist screen: on attach it subscribes to the watchlists, picks which one to select
 * (a forced id, else a cached id, else a default) and gives the list and index to the view.
 * Selecting a watchlist through onWatchlistSelected records it in the cache and subscribes to its
 * market items, whose rate streams are gated by screen visibility. Each load disposes the previous
 * subscription of its kind. detachView disposes both and drops the view, so later callbacks reach
 * no view. resume and pause feed the visibility subject behind that gating.
 */
package com.zenmeria.android.markets.presentation.presenters

import com.ig.android.core.base.HomeTabType
import com.ig.android.core.base.SliderOpenedNotifier
import com.ig.android.core.base.eventMap
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.commons.lifecycle.LifecycleSwitchTransformer
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.instruments.data.Rates
import com.zenmeria.android.markets.di.MarketsListScope
import com.zenmeria.android.markets.network.interactors.GetWatchlistsInteractor
import com.zenmeria.android.markets.network.interactors.WatchlistItemsInteractor
import com.zenmeria.android.markets.network.models.Id
import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.network.models.WatchlistModel
import com.zenmeria.android.markets.tracking.MarketsTracker
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import javax.inject.Inject

@MarketsListScope
class WatchlistPresenter @Inject constructor(private val watchlistsInteractor: GetWatchlistsInteractor,
                                             private val marketsInteractor: WatchlistItemsInteractor,
                                             private val selectedWatchlistPositionCache: SelectedWatchlistCache,
                                             private val marketsTracker: MarketsTracker) : WatchlistNavigator {

    private var view: WatchlistView? = null
    /**
     * Holds the isEditable flag of the last selected watchlist; it drives the empty state and
     * whether the add-markets button is offered.
     */
    private var isDefault = false
    private var watchlistDisposable = Disposables.disposed()
    private var marketsDisposable = Disposables.disposed()
    /**
     * Last list shown, read by onAddMarketsClick to collect epics.
     */
    private var markets: List<MarketListItemModel> = emptyList()

    /**
     * Visibility from resume and pause, passed through SliderOpenedNotifier's
     * withIsNotOverlappedStream to build the transformer applied to every rates stream in
     * loadMarkets.
     */
    private val visibilitySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val lifecycleSwitchTransformer =
            LifecycleSwitchTransformer<Rates>(SliderOpenedNotifier.run { visibilitySubject.withIsNotOverlappedStream() })

    /**
     * Position of the watchlist with this id, or 0 when none matches: an id missing from a list of
     * three gives -1 from indexOfFirst, then 0; an empty list also gives 0.
     */
    private fun indexOfWatchlist(list: List<WatchlistModel>, watchlistId: String): Int {
        val index = list.indexOfFirst {
            it.id.value == watchlistId
        }
        return Math.max(index, 0)
    }

    /**
     * First non-editable watchlist, else the last one, else null for an empty list.
     */
    private fun findDefaultWatchlist(list: List<WatchlistModel>): WatchlistModel? {
        return list.firstOrNull {
            !it.isEditable
        } ?: list.lastOrNull()
    }

    private fun loadMarkets(id: Id) {
        // Drops any previous subscription so an older watchlist's items cannot overwrite the new
        // one.
        marketsDisposable.dispose()
        marketsDisposable = marketsInteractor.observeItems(id)
                .eventMap { markets ->
                    markets.map {
                        // Each item's rates stream is wrapped so its updates follow screen
                        // visibility.
                        it.copy(rates = it.rates.compose(lifecycleSwitchTransformer))
                    }
                }
                .subscribeWith(RequestObserver
                        .builder<List<MarketListItemModel>>()
                        .onLoading(Consumer { setLoading(it) })
                        .onData(Consumer { showMarkets(it) })
                        .onError(Consumer {
                            Timber.e(it)
                            view?.setErrorVisible(true)
                        })
                        .build())
    }

    /**
     * A true loading signal first clears the list, error and empty state, then the spinner is
     * toggled.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            resetView()
        }
        view?.setLoading(loading)
    }

    /**
     * An empty list shows only the empty state; a non-empty one gets the add action only when
     * isDefault, its rows, and a visible list. The list is stored only while a view is attached.
     */
    private fun showMarkets(markets: List<MarketListItemModel>) {
        view?.run {
            setEmptyState(markets.isEmpty(), isDefault)

            setAddMarketsVisible(markets.isNotEmpty() && isDefault)
            if (markets.isNotEmpty()) {
                setAddMarketsAction(if (isDefault) this@WatchlistPresenter::onAddMarketsClick else null)
                setMarkets(markets)
            }

            setListVisible(markets.isNotEmpty())

            this@WatchlistPresenter.markets = markets
        }
    }

    /**
     * A non-blank forceTabId wins; otherwise the cached id is used, seeded with the default
     * watchlist the first time. With an empty list and nothing cached, the cache is read without
     * being seeded.
     */
    private fun showWatchlists(list: List<WatchlistModel>, forceTabId: String) {
        var watchlistId = forceTabId
        if (watchlistId.isBlank()) {

            if (!selectedWatchlistPositionCache.hasSelectedWatchlistId()) {
                val defaultWatchlist = findDefaultWatchlist(list)
                if (defaultWatchlist != null) {
                    selectedWatchlistPositionCache.setSelectedWatchlistId(defaultWatchlist.id.value)
                }
            }

            watchlistId = selectedWatchlistPositionCache.getSelectedWatchlistId()
        }

        marketsTracker.trackWatchlistLoaded(watchlistId)

        val selectedIndex = indexOfWatchlist(list, watchlistId)
        view?.run {
            setWatchlists(list)
            setSelectedIndex(selectedIndex)
        }
    }

    private fun loadWatchlists(forceTab: String) {
        // Replaces any earlier watchlist subscription; forceTab applies to every emission of the
        // new one.
        watchlistDisposable = RxUtils.disposeSafely(watchlistDisposable)
        watchlistDisposable = watchlistsInteractor.observeWatchlists()
                .subscribeWith(RequestObserver
                        .builder<List<WatchlistModel>>()
                        .onLoading(Consumer { setLoading(it) })
                        .onData(Consumer { showWatchlists(it, forceTab) })
                        .onError(Consumer {
                            Timber.e(it)
                            view?.run {
                                setErrorVisible(true)
                                showParentTitle()
                            }
                        })
                        .build())
    }

    private fun resetView() {
        view?.run {
            setListVisible(false)
            setErrorVisible(false)
            setEmptyState(false, isDefault)
        }
    }


    /**
     * Disposes both subscriptions before dropping the view.
     */
    fun detachView() {
        watchlistDisposable = RxUtils.disposeSafely(watchlistDisposable)
        marketsDisposable = RxUtils.disposeSafely(marketsDisposable)
        view = null
    }

    fun onTabSelected(type: HomeTabType) {
        if (type == HomeTabType.MARKETS) {
            view?.onTabShown()
        }
    }

    fun onWatchlistSelected(watchlist: WatchlistModel) {
        // Stored before loading so showMarkets and resetView use this watchlist's flag.
        isDefault = watchlist.isEditable
        selectedWatchlistPositionCache.setSelectedWatchlistId(watchlist.id.value)
        loadMarkets(watchlist.id)
    }

    /**
     * Starts a fresh load with no forced tab, so selection falls back to the cache.
     */
    fun attachView(view: WatchlistView) {
        this.view = view
        loadWatchlists("")
        marketsTracker.trackWatchlistsScreen()
    }

    override fun openWatchlist(watchlistId: String) {
        loadWatchlists(watchlistId)
    }

    /**
     * Gives the view the epics of the shown markets and the selected watchlist id.
     */
    fun onAddMarketsClick() {
        view?.run {
            val epics = arrayListOf<String>()
            markets.mapTo(epics) {
                it.epic
            }
            val selectedWatchlistId = selectedWatchlistPositionCache.getSelectedWatchlistId()
            setWatchlistIds(epics, selectedWatchlistId)
        }
    }

    /**
     * Marks the screen visible; a non-null id also reloads the watchlists with it forced, while
     * null keeps the current subscriptions.
     */
    fun resume(watchlistId: String?) {
        visibilitySubject.onNext(true)
        watchlistId?.let {
            loadWatchlists(watchlistId)
        }
    }

    /**
     * Marks the screen hidden for the rates transformer.
     */
    fun pause() {
        visibilitySubject.onNext(false)
    }

}
