/*
 * Receives mapped install data from AppsFlyerInstallConversionListener; implementations may throw
 * InterruptedException.
 */
package com.ig.android.core.analytics.trackers.appsflyer

interface AppsFlyerInstallListener {
    @Throws(InterruptedException::class)
    fun onInstall(data: AppsFlyerInstallData)
}
