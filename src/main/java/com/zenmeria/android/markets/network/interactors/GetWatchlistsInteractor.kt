/*
 * Loads the watchlists for the current account type, sorted with the injected comparator, and
 * shares one event stream among all observers. Each new account info builds a fresh request and
 * switches to it. That request is recorded in cachedRequest so that refresh can clear its cache.
 */
package com.zenmeria.android.markets.network.interactors

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.markets.MarketsAccountInfoProvider
import com.zenmeria.android.markets.network.gateway.WatchlistRepositoryFactory
import com.zenmeria.android.markets.network.models.WatchlistModel
import io.reactivex.Observable
import javax.inject.Inject

@ApplicationScope
class GetWatchlistsInteractor @Inject constructor(
    private val watchlistsRepositoryFactory: WatchlistRepositoryFactory,
    private val comparator: CustomWatchlistFirstComparator,
    private val networkConnectionObserver: NetworkConnectionObserver,
    accountInfoProvider: MarketsAccountInfoProvider
) {
    @Volatile
    private var cachedRequest: ConnectionAwareCachedRequest<List<WatchlistModel>>? = null

    /**
     * Emits a loading event first. replay(1).autoConnect subscribes upstream when the first
     * observer arrives, stays connected, and gives later observers the latest event.
     */
    private val watchlists = accountInfoProvider
        .observeAccountInfo()
        .switchMap { accountInfo ->
            (buildRequest(accountInfo.accountType).also { cachedRequest = it })
                .observeEvents()
        }
        .startWith(Event.loading<List<WatchlistModel>>())
        .replay(1)
        .autoConnect()

    private fun buildRequest(type: AccountType): ConnectionAwareCachedRequest<List<WatchlistModel>> =
        ConnectionAwareCachedRequest(
            networkConnectionObserver,
            watchlistsRepositoryFactory.getRepository(type).getWatchlists()
                .map { models ->
                    models.sortedWith(comparator)
                }
        )

    fun observeWatchlists(): Observable<Event<List<WatchlistModel>>> = watchlists

    /**
     * Does nothing until the first account info has built a request.
     */
    fun refresh() = cachedRequest?.clearCache()
}
