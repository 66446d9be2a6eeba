/*
 * Supplies live-price market lists for a site id, keeping one ConnectionAwareCachedRequest and
 * building a new one only when the requested site differs from the last. Repeated calls with the
 * same site return events from that same request.
 */
package com.zenmeria.android.markets.liveprices

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.commons.request.Event
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.network.models.LivePriceItemModel
import io.reactivex.Observable
import javax.inject.Inject

@LivePricesScope
class LivePricesListInteractor @Inject constructor(
    private val repository: LivePricesMarketListRepository,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val stringResolver: StringResolver,
    private val localeProvider: LocaleProvider
) {
    private lateinit var request: ConnectionAwareCachedRequest<List<LivePriceItemModel>>

    private var lastSiteId: String? = null

    fun observeMarkets(siteId: String): Observable<Event<List<LivePriceItemModel>>> {
        // The first call always enters here, because lastSiteId starts null and siteId cannot be
        // null, so request is set before it is read below. Asking for "igi", then "igm", then
        // "igi" again builds three requests, since only the last site is remembered.
        if (lastSiteId != siteId) {
            lastSiteId = siteId
            request = ConnectionAwareCachedRequest(
                networkConnectionObserver,
                repository.loadMarkets(
                    stringResolver.getString(R.string.app_type), localeProvider.getLocaleString(),
                    siteId
                )
            )
        }
        return request.observeEvents()
    }
}
