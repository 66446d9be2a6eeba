package com.ig.android.core.app.developmentpreferences

import com.ig.android.core.base.DebugFlag
import com.ig.android.core.session.interactor.SessionDetailsProvider
import com.zenmeria.android.accounts.AccountsBottomNavigationEnabledProvider
import javax.inject.Inject

/**
 * Decides whether the screens are reached through the home screen's bottom bar or through the
 * navigation drawer.
 */
class BottomNavigationEnabledProvider @Inject constructor(
    private val developmentPreferences: DevelopmentPreferences,
    private val sessionDetailsProvider: SessionDetailsProvider,
    @DebugFlag private val debug: Boolean,
    @ProductionStreamingServer private val isProductionStreamingServer: Boolean
) : AccountsBottomNavigationEnabledProvider {

    /**
     * A debug build talking to a test server follows the development switch. Otherwise the logged
     * in session's feature entry decides; without a session the drawer is used.
     */
    override fun isBottomNavigationEnabled(): Boolean = when {
        debug && !isProductionStreamingServer -> developmentPreferences.isBottomNavigationEnabled()
        sessionDetailsProvider.isLoggedIn() ->
            sessionDetailsProvider.requireAccountSnapshot().bottomNavigationEnabled
        else -> false
    }
}
