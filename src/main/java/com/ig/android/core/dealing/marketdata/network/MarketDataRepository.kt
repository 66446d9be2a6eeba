/*
 * Supplies the market data page details as a stream of request events by wrapping the API call in
 * a connection-aware cached request. Each event is checked against the current connection before
 * it is passed on. refresh clears the request's cache.
 */
package com.ig.android.core.dealing.marketdata.network

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.di.DealScope
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import javax.inject.Inject

@DealScope
class MarketDataRepository @Inject constructor(
        private val networkConnectionObserver: NetworkConnectionObserver,
        api: MarketDataApi
) {

    private val request =
            ConnectionAwareCachedRequest(networkConnectionObserver, api.fetchMarketData())

    fun marketData(): Observable<Event<MarketDataResponse>> =
            request
                .observeEvents()
                .map { event ->
                    if (!networkConnectionObserver.isConnected()) {
                        Event.failed(Throwable("No Internet connection"))
                    } else {
                        event
                    }
                }

    fun refresh() {
        request.clearCache()
    }
}
