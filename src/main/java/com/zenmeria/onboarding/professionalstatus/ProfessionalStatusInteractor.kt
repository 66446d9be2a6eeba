/*
 * Wraps the professional status eligibility call in one ConnectionAwareCachedRequest, exposing its
 * event stream to observers and a refresh that clears the request's cache.
 */
package com.zenmeria.onboarding.professionalstatus

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApi
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeResponse

import io.reactivex.Observable

import javax.inject.Inject

class ProfessionalStatusInteractor @Inject constructor(
        networkConnectionObserver: NetworkConnectionObserver,
        api: ProfessionalStatusUpgradeApi) {

    /**
     * getEligibility() is invoked once here; the same request object then serves every observe()
     * and refresh() call on this instance.
     */
    private val request = ConnectionAwareCachedRequest(networkConnectionObserver, api.getEligibility())

    fun observe(): Observable<Event<ProfessionalStatusUpgradeResponse>> = request.observeEvents()

    fun refresh() = request.clearCache()
}
