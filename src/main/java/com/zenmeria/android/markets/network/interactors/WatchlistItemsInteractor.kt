/*
 * Loads the markets of a chosen watchlist and shares one event stream of them. observeItems pushes
 * a watchlist id into watchlistIds. The stream combines that id with account info and switches to
 * a new request whenever either changes. It keeps the current request in cachedRequest for
 * refresh.
 */
package com.zenmeria.android.markets.network.interactors

import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.markets.MarketsAccountInfoProvider
import com.zenmeria.android.markets.network.gateway.MarketsRepository
import com.zenmeria.android.markets.network.models.Id
import com.zenmeria.android.markets.network.models.MarketListItemModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@ApplicationScope
class WatchlistItemsInteractor @Inject constructor(
    private val marketsRepository: MarketsRepository,
    private val networkConnectionObserver: NetworkConnectionObserver,
    marketsAccountInfoProvider: MarketsAccountInfoProvider
) {
    private var cachedRequest: ConnectionAwareCachedRequest<List<MarketListItemModel>>? = null

    private val watchlistIds = BehaviorSubject.create<Id>()

    /**
     * Nothing is emitted until both an id and account info have arrived. distinctUntilChanged
     * stops a repeated id from rebuilding the request, and replay(1) hands the latest event to
     * each new observer.
     */
    private val items =
        Observables.combineLatest(
            watchlistIds.distinctUntilChanged(),
            marketsAccountInfoProvider.observeAccountInfo()
        )
            .switchMap { (id, _) ->
                cachedRequest = buildRequest(id)
                cachedRequest!!.observeEvents()
            }
            .replay(1)
            .autoConnect()

    private fun buildRequest(id: Id) =
        ConnectionAwareCachedRequest(networkConnectionObserver, marketsRepository.loadMarkets(id))

    fun observeItems(watchlistId: Id): Observable<Event<List<MarketListItemModel>>> {
        watchlistIds.onNext(watchlistId)

        // Every caller gets the same shared stream, which follows the most recently pushed id, not
        // necessarily this caller's id.
        return items
    }

    @Suppress("unused")
    fun refresh() {
        cachedRequest?.clearCache()
    }
}
