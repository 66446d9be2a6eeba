package com.ig.core.session.internal.interactor

import com.ig.core.session.data.Auth
import com.ig.core.session.internal.AuthenticationService

/**
 * Reloads the current session by logging in with the session provided by the authentication service
 */
internal class ReloadSessionInteractor(
    private val loginInteractor: InternalLoginInteractor,
    private val authenticationService: AuthenticationService
) {

    /**
     * The session from the authentication service is fed back into login, so the result reflects
     * that session.
     */
    fun reload(): Auth = loginInteractor.login(authenticationService.getSession())
}
