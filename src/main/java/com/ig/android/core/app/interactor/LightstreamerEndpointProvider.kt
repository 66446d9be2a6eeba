/*
 * Chooses the Lightstreamer endpoint string for a session status by combining the session's own
 * data with the stored environment preference and the configured hosts.
 */
package com.ig.android.core.app.interactor

import com.ig.android.core.app.IgHosts
import com.ig.android.core.base.AccountType
import com.ig.android.core.commons.api.Environment
import com.ig.android.core.session.data.SessionStatus
import com.ig.android.core.session.interactor.EnvironmentPreferences
import javax.inject.Inject

class LightstreamerEndpointProvider @Inject constructor(
    private val environmentPreferences: EnvironmentPreferences,
    private val igHosts: IgHosts
) {

    fun lsEndpoint(sessionStatus: SessionStatus): String {
        return if (sessionStatus is SessionStatus.LoggedIn) {
            // Forex accounts ignore the session's lsEndpoint and use a configured forex host; UAT
            // and TEST take priority over demoClient, so a demo client on any other environment
            // gets the demo host.
            if (sessionStatus.accountType is AccountType.Forex) {
                when (environmentPreferences.get()) {
                    Environment.UAT -> igHosts.getForexLightstreamerUat()
                    Environment.TEST -> igHosts.getForexLightstreamerTest()
                    else -> if (sessionStatus.demoClient) {
                        igHosts.getForexLightstreamerDemo()
                    } else {
                        igHosts.getForexLightstreamerProd()
                    }
                }
            } else {
                sessionStatus.lsEndpoint
            }
        } else {
            // When not logged in, a legacy host is chosen by environment, and any other
            // environment falls back to production.
            when (environmentPreferences.get()) {
                Environment.UAT -> igHosts.legacyLightstreamerUat
                Environment.TEST -> igHosts.legacyLightstreamerTest
                else -> igHosts.legacyLightstreamerProd
            }
        }
    }
}
