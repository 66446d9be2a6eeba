/*
 * Creates interceptors that route requests by whether the current session is live, using a header
 * or the base URL.
 */
package com.ig.core.session.internal.interceptors

import com.ig.core.session.internal.SessionHolder
import com.ig.core.session.internal.interceptors.IgHeaders.SILENT_TARGET

internal class LiveDemoSwitcherInterceptorFactory(private val sessionHolder: SessionHolder) {

    /**
     * Read on every request, so a session change affects the next request without rebuilding the
     * interceptors.
     */
    private val isLiveSession: Boolean
        get() = sessionHolder.session.isLive

    fun silentTargetInterceptor() = mapRequests { request ->
        request.addHeader(SILENT_TARGET, if (isLiveSession) "LIVE" else "DEMO")
    }

    /**
     * Keeps path and query and swaps only the base; a path "/positions" on a demo session goes to
     * demoUrl + "/positions".
     */
    fun liveDemoUrlInterceptor(liveUrl: String, demoUrl: String) = mapRequests { request ->
        val baseUrl = if (isLiveSession) liveUrl else demoUrl

        request.changeUrl(RequestUrlTransformer.buildUrlForEndpoint(request, baseUrl))
    }

    internal fun liveTargetInterceptor() = mapRequests { request ->
        request.addHeader(SILENT_TARGET, "LIVE")
    }

}
