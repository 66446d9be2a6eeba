/*
 * Exposes AppsFlyer as a Tracker of AppsFlyerEvent. The create function builds the
 * AppsFlyerDelegate from setup, application and hardware data, and track routes deep-link events
 * to the delegate. trackInstall registers a conversion listener backed by the APPSFLYER storage
 * and then starts the library; untrackInstall unregisters it.
 */
package com.ig.android.core.analytics.trackers.appsflyer

import android.app.Application
import com.ig.android.core.analytics.trackers.Tracker
import com.ig.android.core.analytics.utils.HardwareDataProvider
import com.ig.android.core.analytics.utils.StorageInstance
import com.ig.android.core.analytics.utils.StorageProvider
import com.ig.android.core.analytics.utils.toUnit

class AppsFlyerTracker internal constructor(
    private val appsFlyerDelegate: AppsFlyerDelegate,
    private val storageProvider: StorageProvider): Tracker<AppsFlyerEvent> {

    val customerUserId: String?
        get() = appsFlyerDelegate.customerUserId

    companion object {
        internal fun create(appsFlyerSetup: AppsFlyerSetup, application: Application, storageProvider: StorageProvider, hardwareDataProvider: HardwareDataProvider): AppsFlyerTracker {
            val appsFlyerDelegate = AppsFlyerDelegate(hardwareDataProvider.hardwareData, appsFlyerSetup, application)
            return AppsFlyerTracker(appsFlyerDelegate,
                storageProvider)
        }
    }

    private fun handleDeepLink(deepLink: AppsFlyerEvent.DeepLink) {
        appsFlyerDelegate.trackAppLaunch(deepLink.activity)
    }

    override fun track(event: AppsFlyerEvent) {
        // The when is exhaustive over the sealed AppsFlyerEvent, so adding a subclass requires a
        // new branch here; its result is passed through toUnit.
        return when (event) {
            is AppsFlyerEvent.DeepLink -> handleDeepLink(event)
        }.toUnit()
    }

    fun trackInstall(appsFlyerInstallListener: AppsFlyerInstallListener) {
        val appsFlyerConversionListener =
            AppsFlyerInstallConversionListener(
                storageProvider.getStorage(StorageInstance.APPSFLYER),
                AppsFlyerInstallEventMapper,
                appsFlyerInstallListener)
        // Each call builds a new conversion listener, but the install flag kept in the APPSFLYER
        // storage lets onInstall fire only once across all of them.
        appsFlyerDelegate.setConversionListener(appsFlyerConversionListener)
        appsFlyerDelegate.start()
    }

    fun untrackInstall() {
        appsFlyerDelegate.removeConversionListener()
    }
}
