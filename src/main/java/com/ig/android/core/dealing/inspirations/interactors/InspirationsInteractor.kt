/*
 * Builds the inspirations list from the repository's watchlists and exposes it as a stream of
 * events through one connection-aware cached request. loadItems fetches every watchlist, picks the
 * recently traded one, then fetches its markets. Up to three of those markets become items. When
 * that step yields nothing, up to three system watchlists are used instead. observeItems and
 * refresh both act on the same lazily created request, which is built around the Single that
 * loadItems returns.
 */
package com.ig.android.core.dealing.inspirations.interactors

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.di.DealingListScope
import com.ig.android.core.dealing.inspirations.gateway.InspirationsRepository
import com.ig.android.core.dealing.inspirations.model.InspirationMarketModel
import com.ig.android.core.dealing.inspirations.model.WatchlistModel
import com.ig.android.core.dealing.inspirations.model.isRecentlyTradedWatchlist
import com.ig.android.core.dealing.inspirations.model.isSystemWatchlist
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

@DealingListScope
class InspirationsInteractor @Inject internal constructor(
    private val inspirationsRepository: InspirationsRepository,
    networkConnectionObserver: NetworkConnectionObserver
) {
    /**
     * Created on the first call to observeItems or refresh, so loadItems runs only once for the
     * life of this interactor.
     */
    private val request: ConnectionAwareCachedRequest<List<InspirationItem>> by lazy {
        ConnectionAwareCachedRequest(networkConnectionObserver, loadItems())
    }

    fun observeItems(): Observable<Event<List<InspirationItem>>> {
        return request.observeEvents()
    }

    fun refresh() {
        request.clearCache()
    }

    // Uses the recently traded markets when available, otherwise falls back to system watchlists.
    private fun loadItems(): Single<List<InspirationItem>> {
        return inspirationsRepository.fetchWatchlists()
            .map { Pair(findRecentlyTradedWatchlistId(it), it) }
            .flatMap { (recentlyTradedWatchlistId, watchlists) ->
                (recentlyTradedWatchlistId?.let {
                    inspirationsRepository.fetchWatchlistMarkets(it)
                } ?: Single.just(emptyList()))
                    .map {
                        // An empty list here means either no recently traded watchlist exists or
                        // it has no markets; for example, five system watchlists then give the
                        // first three.
                        if (it.isEmpty()) buildWatchlistItems(watchlists) else buildRecentlyTradedItems(
                            it
                        )
                    }
            }
    }

    private fun findRecentlyTradedWatchlistId(
        watchlists: List<WatchlistModel>
    ): String? {
        // If several watchlists match, the last one in list order wins; null when none match,
        // which leads to the empty-list fallback.
        return watchlists.lastOrNull { it.isRecentlyTradedWatchlist() }?.id
    }

    private fun buildWatchlistItems(watchlists: List<WatchlistModel>): List<InspirationItem> {
        // Keeps the repository's order; fewer than three system watchlists gives a shorter list,
        // possibly empty.
        return watchlists
            .filter { it.isSystemWatchlist() }
            .take(3)
            .map { InspirationItem.Watchlist(it) }
    }

    private fun buildRecentlyTradedItems(markets: List<InspirationMarketModel>): List<InspirationItem> {
        return markets.take(3).map { InspirationItem.RecentlyTradedMarket(it) }
    }
}
