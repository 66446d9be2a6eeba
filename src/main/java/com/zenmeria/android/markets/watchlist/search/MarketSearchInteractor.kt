package com.zenmeria.android.markets.watchlist.search

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.android.core.commons.request.Event
import com.zenmeria.android.markets.network.gateway.FindMarketsRepository
import com.zenmeria.android.markets.network.models.MarketListItemModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Searches markets to add to a watchlist; each query gets its own request, which retries when
 * the connection comes back.
 */
class MarketSearchInteractor @Inject constructor(
        private val repository: FindMarketsRepository,
        private val observer: NetworkConnectionObserver
) {
    fun searchMarkets(query: String): Observable<Event<List<MarketListItemModel>>> =
            ConnectionAwareCachedRequest(observer, repository.search(query)).observeEvents()
}
