/*
 * Sends one Adobe action event on app installation, carrying the analytics session id as the
 * appsflyerId value.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.adobe.AdobeEvent
import javax.inject.Inject

class InstallationTracker @Inject constructor(private val analytics: Analytics) {
    @Throws(InterruptedException::class)
    fun trackInstallation() {
        // A null session id is sent as an empty string.
        val id = analytics.getSessionId().orEmpty()
        val event: AdobeEvent = AdobeEvent.ActionEvent(
            "Android Acme - user.app.installation",
            mapOf("appsflyerId" to id)
        )
        analytics.trackAdobeEvent(event)
    }
}
