/*
 * Decides whether Newt tracking is on from the feature flags in the session's login response.
 */
package com.ig.android.core.app.tracking

import com.ig.android.core.session.data.InternetMonitorFlag
import com.ig.android.core.session.data.toInternetMonitorFlags
import com.ig.core.session.SessionDetailsProvider
import javax.inject.Inject

class NewtEnabledProvider @Inject constructor(
    private val sdkSessionDetailsProvider: SessionDetailsProvider
) {
    fun isNewtEnabled(): Boolean {
        val response = sdkSessionDetailsProvider.getLoginResponse()

        // With no login response yet this defaults to true. Otherwise it is true only if the
        // features map to the NEWT_TRACKER_ENABLED flag.
        return response?.let { it.features.toInternetMonitorFlags().contains(InternetMonitorFlag.NEWT_TRACKER_ENABLED) }
            ?: true
    }
}
