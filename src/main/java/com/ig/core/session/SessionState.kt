package com.ig.core.session

import com.ig.core.session.data.LoginResponse
import com.ig.core.session.data.Session

/**
 * Represent application session state.
 */
sealed class SessionState {

    /**
     * [LoggedIn] sessions state provide payload data.
     */
    sealed class LoggedIn : SessionState() {

        /**
         * Only logged-in states carry a session and a login response. Unknown and LoggedOut carry
         * no data.
         */
        abstract val session: Session

        /**
         * This is never null here, unlike the nullable loginResponse on SessionDetailsProvider.
         */
        abstract val loginResponse: LoginResponse

        /**
         * Session for which is signed in user that is has active [CST] and [AccountToken] tokens.
         */
        data class Authenticated(
            override val session: Session,
            override val loginResponse: LoginResponse,
        ) : LoggedIn()

        /**
         * Session which for which the user has invalid or expired [CST] or [AccountToken] tokens.
         */
        data class Expired(
            override val session: Session,
            override val loginResponse: LoginResponse,
        ) : LoggedIn()
    }

    /**
     * Unknown so far session state.
     */
    object Unknown : SessionState()

    /**
     * Logged out user is one that does not have its session at all
     */
    object LoggedOut : SessionState()
}
