/*
 * Exposes whether the signals feature is available for the current account and lets callers
 * refresh or update that status. Each account emission builds a new cached request and stores it
 * in a shared field, which refresh then retries. Updates go through a separate single request
 * whose events are read via getUpdateEvents.
 */
package com.ig.legacy.signals.interactor

import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.commons.request.CachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.legacy.accounts.LegacyAccountInfoProvider
import com.ig.legacy.android.endpoint.usermanagement.features.signalcentre.SignalsFeatureStatus
import com.ig.legacy.android.signals.SignalsApi

import io.reactivex.Observable

import javax.inject.Inject

@ApplicationScope
class SignalCentreFeatureInteractor @Inject constructor(
        private val signalsApi: SignalsApi,
        legacyAccountInfoProvider: LegacyAccountInfoProvider
) {
    /**
     * Set only inside getSignalFeatureStatusRequest; refresh throws if it runs before
     * featureStatus is subscribed and the account provider has emitted.
     */
    private lateinit var signalFeatureStatusRequest: CachedRequest<SignalsFeatureStatus>
    private val updateRequest = SingleRequest<SignalsFeatureStatus>()

    // Creates a fresh request each time the account changes
    private fun getSignalFeatureStatusRequest(): CachedRequest<SignalsFeatureStatus> =
            signalsApi.signalsFeature
                    .map { it.status }
                    .let {
                        signalFeatureStatusRequest = CachedRequest(it)
                        signalFeatureStatusRequest
                    }

    fun refresh() = signalFeatureStatusRequest.retry()

    /**
     * replay(1).refCount() shares one upstream subscription, so concurrent subscribers reuse the
     * latest request instead of each creating one, and switchMap stops observing the old account's
     * request. Any non-loading event without data falls back to NOT_AVAILABLE_FOR_SITE.
     */
    val featureStatus: Observable<SignalsFeatureStatus> = legacyAccountInfoProvider.observeAccountInfo()
            .map { getSignalFeatureStatusRequest() }
            .replay(1).refCount()
            .switchMap { it.observe() }
            .filter { it.status != Event.Status.LOADING }
            .map { it.data ?: SignalsFeatureStatus.NOT_AVAILABLE_FOR_SITE }

    fun getUpdateEvents(): Observable<Event<SignalsFeatureStatus>> = updateRequest.observe()

    /**
     * Results are not read here; they reach subscribers through updateRequest and getUpdateEvents.
     */
    fun updateSignalsFeatureStatus() =
            signalsApi.postSignalsFeature()
                    .map { it.status }
                    .let(updateRequest::request)
}
