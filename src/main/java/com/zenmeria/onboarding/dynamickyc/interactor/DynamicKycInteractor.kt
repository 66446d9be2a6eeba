/*
 * Exposes the required-document requirements as a stream of events. The data is fetched through
 * DynamicKycApi and converted by DynamicKycResponseMapper. The request and mapping are wrapped
 * once, at construction, in a ConnectionAwareCachedRequest shared across the scope.
 * observeRequirements subscribes to that request, and refresh calls its clearCache.
 */
package com.zenmeria.onboarding.dynamickyc.interactor

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.onboarding.dynamickyc.di.DynamicKycScope
import com.zenmeria.onboarding.dynamickyc.model.DynamicKycRequirements

import io.reactivex.Observable

import javax.inject.Inject

@DynamicKycScope
class DynamicKycInteractor @Inject constructor(
    connectionObserver: NetworkConnectionObserver,
    api: DynamicKycApi,
    mapper: DynamicKycResponseMapper
) {

    private val cachedRequest = ConnectionAwareCachedRequest(
        connectionObserver,
        api.getRequiredDocuments().map(mapper::toRequirements)
    )

    fun observeRequirements(): Observable<Event<DynamicKycRequirements>> = cachedRequest.observeEvents()

    fun refresh() = cachedRequest.clearCache()
}
