package com.zenmeria.android.markets.watchlist.add

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.zenmeria.android.markets.network.gateway.AddToWatchlistRequest
import com.zenmeria.android.markets.network.gateway.WatchlistApi
import com.zenmeria.android.markets.network.interactors.WatchlistItemsInteractor
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Adds one market to a set of watchlists in one go; the shown watchlist's markets are reloaded
 * once every add has gone through.
 */
class AddToWatchlistInteractor @Inject constructor(
        private val api: WatchlistApi,
        private val interactor: WatchlistItemsInteractor
) {
    private val addRequest = SingleRequest<Unit>()

    fun observeAddingResult(): Observable<Event<Unit>> = addRequest.observe()

    /**
     * The adds run together; the first failure fails the whole request.
     */
    fun addToWatchlists(epic: String, watchlistIds: Set<String>) {
        val result = Completable.merge(watchlistIds.map { api.addToWatchlist(it, AddToWatchlistRequest(epic)) })
                .observeOn(IgAndroidSchedulers.scheduler)
                .doOnComplete { interactor.refresh() }
                .toSingleDefault(Unit)
        addRequest.request(result)
    }
}
