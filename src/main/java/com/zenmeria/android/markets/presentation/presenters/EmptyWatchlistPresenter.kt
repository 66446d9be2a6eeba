/*
 * Offers suggested watchlists on an empty-watchlist screen. attachView shows or hides the view
 * according to the active flag and loads watchlists only when active, keeping at most three that
 * are not editable. Tapping one asks the navigator to open it by id. detachView disposes the load
 * and drops the view.
 */
package com.zenmeria.android.markets.presentation.presenters

import com.ig.android.core.base.eventMap
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.commons.request.RequestObserver
import com.zenmeria.android.markets.network.interactors.GetWatchlistsInteractor
import com.zenmeria.android.markets.network.models.WatchlistModel
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject

class EmptyWatchlistPresenter @Inject constructor(
        private val watchlistInteractor: GetWatchlistsInteractor,
        private val watchlistNavigator: WatchlistNavigator) {

    private var view: EmptyWatchlistView? = null
    private var disposable: Disposable = Disposables.disposed()

    private fun loadWatchlists() {
        disposable = watchlistInteractor.observeWatchlists()
                // at most three non-editable watchlists are offered
                .eventMap { it.asSequence().filter { !it.isEditable }.take(3).toList() }
                .subscribeWith(RequestObserver.builder<List<WatchlistModel>>()
                        .onData(Consumer {
                            view?.showWatchlists(it)
                        })
                        .build())
    }

    fun detachView() {
        disposable = RxUtils.disposeSafely(disposable)
        view = null
    }

    fun onWatchlistClick(watchlist: WatchlistModel) {
        watchlistNavigator.openWatchlist(watchlist.id.value)
    }

    fun attachView(view: EmptyWatchlistView, active: Boolean) {
        this.view = view
        if (active) {
            this.loadWatchlists()
        }
        // An inactive screen is hidden without any request being made, while an active one is
        // shown after its load has started.
        view.setVisible(active)
    }
}
