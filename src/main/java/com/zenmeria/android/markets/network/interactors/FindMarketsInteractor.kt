/*
 * Searches markets by text and exposes the outcome as an event stream, rebuilt only when the query
 * changes. buildSearchRequest answers empty or one-character queries locally and otherwise calls
 * the repository. It wraps each market's rates with a transformer driven by connectivitySubject,
 * which markOnline and markOffline feed.
 */
package com.zenmeria.android.markets.network.interactors

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.lifecycle.LifecycleSwitchTransformer
import com.ig.android.core.commons.request.Event
import com.ig.android.core.instruments.data.Rates
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.markets.di.FindMarketsScope
import com.zenmeria.android.markets.network.gateway.FindMarketsRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@FindMarketsScope
class FindMarketsInteractor @Inject constructor(
    private val repository: FindMarketsRepository,
    private val networkConnectionObserver: NetworkConnectionObserver
) {
    private val connectivitySubject = BehaviorSubject.create<Boolean>()
    private val lifecycleSwitchTransformer =
        LifecycleSwitchTransformer<Rates>(connectivitySubject)

    private lateinit var request: ConnectionAwareCachedRequest<FindMarketsResult>

    private var lastQuery: String? = null

    /**
     * Empty text gives EmptyPhrase and one character gives TooShort, both without a repository
     * call; for example "e" is TooShort, while "eu" goes to repository.search.
     */
    private fun buildSearchRequest(query: String): Single<FindMarketsResult> = when {
        query.isEmpty() -> Single.just<FindMarketsResult>(FindMarketsResult.EmptyPhrase)

        query.length < 2 -> Single.just<FindMarketsResult>(FindMarketsResult.TooShort)

        else -> repository.search(query)
            .map { markets ->
                FindMarketsResult.Markets(
                    markets.map { market ->
                        market.copy(rates = market.rates.compose(lifecycleSwitchTransformer))
                    }
                )
            }
    }

    fun observeSearch(query: String): Observable<Event<FindMarketsResult>> {
        // lastQuery starts null, so the first call always creates request; the same query again
        // returns events from the existing request.
        if (query != lastQuery) {
            request = ConnectionAwareCachedRequest(networkConnectionObserver, buildSearchRequest(query))
            lastQuery = query
        }

        return request.observeEvents()
    }

    fun markOnline() = connectivitySubject.onNext(true)

    fun markOffline() = connectivitySubject.onNext(false)
}
