/*
 * Logs the user out by recording the start with the tracker, starting the authenticator logout,
 * then opening home.
 */
package com.ig.android.core.app.interactor

import android.content.Context
import com.ig.android.core.app.navigation.AppNavigator
import com.ig.android.core.session.Logouter
import com.ig.android.core.session.tracking.SessionTracker
import com.ig.core.session.AuthenticatorFacade
import javax.inject.Inject

class LogouterImpl @Inject constructor(
    private val authenticatorFacade: AuthenticatorFacade,
    private val tracker: SessionTracker,
    private val navigator: AppNavigator,
    private val context: Context
) : Logouter {
    override fun logout() {
        tracker.onLogoutStart()
        // Fire-and-forget: navigation runs without waiting for the logout to finish, and errors
        // are only logged.
        authenticatorFacade.logout().subscribe(EmptyAction, ErrorLogger)
        navigator.openHome(context)
    }
}
