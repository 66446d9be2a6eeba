/*
 * Turns a session refresh into the session status that deeplink handling needs. The first refresh
 * result triggers a read of the current session details, and that single is wrapped in a
 * CachedRequest whose observed event stream is exposed as refreshObservable.
 */
package com.ig.android.core.app.navigation.deeplinks

import com.ig.android.core.app.navigation.deeplinks.di.DeeplinkScope
import com.ig.android.core.commons.request.CachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.session.data.SessionStatus
import com.ig.android.core.session.interactor.SessionDetailsProvider
import com.ig.core.session.AuthenticatorFacade
import com.ig.core.session.data.SessionRefreshResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

@DeeplinkScope
class DeeplinkSessionRefreshInteractor @Inject constructor(
    sessionDetailsProvider: SessionDetailsProvider,
    authenticatorFacade: AuthenticatorFacade,
) {

    /**
     * firstOrError makes an empty refresh or details stream end in an error rather than completing
     * without a status.
     */
    val refreshObservable: Observable<Event<SessionStatus>> =
        CachedRequest(
            authenticatorFacade
                .refreshSession()
                .firstOrError()
                .flatMap(SessionStatusMapper(sessionDetailsProvider))
        ).observe()

    private class SessionStatusMapper(private val sessionDetailsProvider: SessionDetailsProvider) : Function<SessionRefreshResult, Single<SessionStatus>> {
        // The refresh result itself is ignored; only its arrival starts the details read.
        override fun apply(t: SessionRefreshResult) =
            sessionDetailsProvider.getSessionDetails().firstOrError()

    }

}
