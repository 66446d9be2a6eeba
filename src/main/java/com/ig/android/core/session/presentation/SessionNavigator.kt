/*
 * Declares the navigation targets the session screens can open, each started from a given Context.
 * openLogout also carries a SessionRefresherView reason, and openWebPage carries a URL.
 * Implementations decide how each destination is shown.
 */
package com.ig.android.core.session.presentation

import android.content.Context
import com.ig.android.core.session.refresh.SessionRefresherView

interface SessionNavigator {

    fun openHome(
        context: Context
    )

    fun openLogout(
        context: Context,
        logoutReason: SessionRefresherView.LogoutReason
    )

    fun openWebPage(
        context: Context,
        url: String
    )

    fun openDemoSignUp(
        context: Context
    )

    fun openPasswordReset(
        context: Context
    )

    fun openFirstScreenAfterLogin(
        context: Context
    )

    fun openLivePrices(
        context: Context
    )

    fun openSignUp(
        context: Context
    )

    fun openDevelopmentPreferences(
        context: Context
    )

}
