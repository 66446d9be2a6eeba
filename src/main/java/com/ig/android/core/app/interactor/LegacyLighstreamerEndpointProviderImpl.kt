/*
 * Adapts the legacy endpoint interface by resolving the current session once and choosing its
 * Lightstreamer endpoint through LightstreamerEndpointProvider.
 */
package com.ig.android.core.app.interactor

import com.ig.android.core.session.interactor.SessionDetailsProvider
import com.ig.legacy.android.lightstreamer.LegacyLightstreamerEndpointProvider
import io.reactivex.Single
import javax.inject.Inject

class LegacyLighstreamerEndpointProviderImpl @Inject constructor(
    private val sessionDetailsProvider: SessionDetailsProvider,
    private val lightstreamerEndpointProvider: LightstreamerEndpointProvider
) : LegacyLightstreamerEndpointProvider {

    /**
     * Each access builds a new Single, and firstOrError fails if the session stream completes
     * without emitting.
     */
    override val lighstreamerEndpoint: Single<String>
        get() = sessionDetailsProvider.getSessionDetails()
            .firstOrError()
            .map(lightstreamerEndpointProvider::lsEndpoint)
}
