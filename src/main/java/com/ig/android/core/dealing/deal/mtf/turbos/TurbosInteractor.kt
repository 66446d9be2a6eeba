/*
 * Loads turbo instruments for one reference epic, keeping a separate connection-aware cached
 * request for each of the short and long directions. Each result is sorted by strike level. Every
 * instrument's rates stream is then composed with a direction filter, which is fed by the enabled
 * or disabled flags pushed through enableDirection and disableDirection.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.dealing.deal.mtf.di.ReferenceEpic
import com.ig.android.core.dealing.deal.mtf.di.TurbosListScope
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@TurbosListScope
class TurbosInteractor @Inject constructor(
        private val turbosRepository: TurbosRepository,
        networkConnectionObserver: NetworkConnectionObserver,
        @ReferenceEpic referenceEpic: String
) {

    /**
     * Shared by every instrument in both directions. As a BehaviorSubject, it replays only the
     * latest pair to new subscribers, whichever direction that pair names.
     */
    private val lifecycleSubject = BehaviorSubject.create<Pair<TurbosDirection, Boolean>>()

    /**
     * Both requests are built at construction. The when in getRequest names exactly SHORT and
     * LONG, so the lookup in observeInstruments always finds an entry.
     */
    private val requestsByDirection = hashMapOf(
            TurbosDirection.SHORT to ConnectionAwareCachedRequest(
                    networkConnectionObserver, getRequest(
                    referenceEpic,
                    TurbosDirection.SHORT
            )
            ),
            TurbosDirection.LONG to ConnectionAwareCachedRequest(
                    networkConnectionObserver, getRequest(
                    referenceEpic,
                    TurbosDirection.LONG
            )
            )
    )

    fun enableDirection(turbosDirection: TurbosDirection) {
        lifecycleSubject.onNext(turbosDirection to true)
    }

    fun disableDirection(turbosDirection: TurbosDirection) {
        lifecycleSubject.onNext(turbosDirection to false)
    }

    fun observeInstruments(turbosDirection: TurbosDirection): Observable<Event<List<TurboInstrument>>> {
        return requestsByDirection[turbosDirection]!!.observeEvents()
    }

    /**
     * Uses the instrument's own direction rather than the requested one, and copy keeps every
     * other field unchanged.
     */
    private fun TurboInstrument.withLifecycle(): TurboInstrument {
        val withLifecycle = rates.compose(
                DirectionFilterTransformer(
                        turbosDirection,
                        lifecycleSubject
                )
        )
        return copy(rates = withLifecycle)
    }

    private fun getRequest(
            referenceEpic: String,
            direction: TurbosDirection
    ): Single<List<TurboInstrument>> {
        return turbosRepository.fetchInstruments(referenceEpic, direction)
                .map { instruments ->
                    when (direction) {
                        TurbosDirection.SHORT -> instruments.sortedBy { it.strikeLevel }
                        TurbosDirection.LONG -> instruments.sortedByDescending { it.strikeLevel }
                    }
                }
                .map { instruments -> instruments.map { it.withLifecycle() } }
    }
}
