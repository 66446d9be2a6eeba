/*
 * Supplies the signal details for the deal screen as a stream of events. At construction it builds
 * the loading Single from the Mode and wraps it in a ConnectionAwareCachedRequest with the network
 * observer. observeDetails exposes that request's events.
 */
package com.ig.android.core.dealing.widget.signal.interactor

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.widget.signal.gateway.SignalDetailsRepository
import com.ig.android.core.dealing.widget.signal.model.SignalDetails
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

@DealScope
class SignalDetailsInteractor @Inject constructor(
    private val signalDetailsRepository: SignalDetailsRepository,
    networkConnectionObserver: NetworkConnectionObserver,
    mode: Mode) {

    /**
     * Built once, when the instance is created, so only the Mode passed to the constructor is
     * used.
     */
    private val request = ConnectionAwareCachedRequest(networkConnectionObserver,
            createSignalDetailsSingle(mode))

    private fun createSignalDetailsSingle(mode: Mode): Single<SignalDetails> {
        // Only Mode.Market.Signal carries a signalId. Any other mode yields an erroring Single,
        // not an exception at construction.
        return when (mode){
            is Mode.Market.Signal -> signalDetailsRepository.loadSignalDetails(mode.signalId)
            else -> Single.error(IllegalStateException("signalId is not known"))
        }
    }

    fun observeDetails(): Observable<Event<SignalDetails>> {
        return request.observeEvents()
    }

}
