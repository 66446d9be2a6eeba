package com.ig.android.core.analytics.trackers.appsflyer

import com.appsflyer.AppsFlyerConversionListener
import com.ig.android.core.analytics.utils.Storage

/**
 * This conversion listener is used to listen for events coming from AppsFlyer on install.
 * It will check if the event has been marked as tracked already, if not, it will map the raw
 * tracking event coming from AppsFlyer to a class, AppsFlyerInstallData, and will pass it along to the
 * provided installListener.
 * Afterwards it will mark the install as tracked, so this is done just once.
 */
data class AppsFlyerInstallConversionListener internal constructor(
    private val storage: Storage,
    private val appsFlyerInstallEventMapper: AppsFlyerInstallEventMapper,
    private val appsFlyerInstallListener: AppsFlyerInstallListener?) : AppsFlyerConversionListener {

    private val isInstallTracked: Boolean
        get() = storage.getBoolean(INSTALL_TRACKED_KEY, false)

    private fun markInstallTracked() {
        storage.putBoolean(INSTALL_TRACKED_KEY, true)
    }

    /**
     * The stored flag makes the listener pass on install data at most once per storage, even if
     * both callbacks fire or the app restarts.
     */
    private fun handleConversionData(conversionData: Map<String, String>) {
        if (!isInstallTracked) {
            val appsFlyerInstallData = appsFlyerInstallEventMapper.toInstallData(conversionData)
            appsFlyerInstallListener?.onInstall(appsFlyerInstallData)
            // The flag is set after the listener call, so if onInstall throws, the install stays
            // unmarked and will be reported again.
            markInstallTracked()
        }
    }

    /**
     * Only the map callbacks feed install data; message callbacks are dropped.
     */
    override fun onInstallConversionFailure(message: String?) {
        // Ignored
    }

    override fun onInstallConversionDataLoaded(conversionData: Map<String, String>) {
        handleConversionData(conversionData)
    }

    override fun onAttributionFailure(message: String?) {
        // Ignored
    }

    override fun onAppOpenAttribution(conversionData: Map<String, String>) {
        handleConversionData(conversionData)
    }

    private companion object {
        const val INSTALL_TRACKED_KEY = "install_tracked_key"
    }

}
