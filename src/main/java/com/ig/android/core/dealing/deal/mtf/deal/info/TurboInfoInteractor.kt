/*
 * Gives one shared turbo info stream per DealScope instance, wrapping the repository fetch in a
 * connection-aware cached request and exposing it as events.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.di.DealScope
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import javax.inject.Inject

@DealScope
class TurboInfoInteractor @Inject constructor(
    private val repository: TurboInfoRepository,
    private val networkConnectionObserver: NetworkConnectionObserver
) {

    private var cachedRequest: ConnectionAwareCachedRequest<TurboInfoData>? = null

    /**
     * The request is built only on the first call. Later calls reuse it, even with a different
     * epic, so the first epic passed to this instance is the one fetched.
     */
    fun observeTurboInfo(epic: String): Observable<Event<TurboInfoData>> {
        if (cachedRequest == null) {
            cachedRequest = ConnectionAwareCachedRequest(
                networkConnectionObserver = networkConnectionObserver,
                source = repository.fetchTurboInfo(epic)
            )
        }
        return cachedRequest!!.observeEvents()
    }
}
