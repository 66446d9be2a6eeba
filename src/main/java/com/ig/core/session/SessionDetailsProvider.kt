package com.ig.core.session

import com.ig.core.session.SessionState.LoggedIn.Authenticated
import com.ig.core.session.data.LoginResponse

import io.reactivex.Observable

/**
 * Provides exposure of session details.
 */
interface SessionDetailsProvider {

    /**
     * Current active user session id.
     */
    fun getSessionId(): String

    /**
     * The update function receives the current Authenticated state and returns the state that
     * replaces it.
     */
    fun updateSession(newSessionState: (Authenticated) -> Authenticated)

    /**
     * Current [LoginResponse] load.
     */
    fun getLoginResponse(): LoginResponse?

    /**
     * Observe session state.
     */
    fun observeState(): Observable<SessionState>
}
