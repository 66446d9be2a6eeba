/*
 * Creates the Swrve SDK instance at construction and then forwards the app's Swrve calls to it.
 * init configures and creates the instance, which also builds the AB-testing helper, and only then
 * sends the device id as a user update. AB-test reads go through SwrveAbTestingImpl. Events, user
 * updates and identify calls go straight to SwrveSDKBase's static methods.
 */
package com.ig.android.core.analytics.trackers.swrve

import android.app.Application
import com.ig.android.core.analytics.LoggerHolder
import com.swrve.sdk.SwrveHelper
import com.swrve.sdk.SwrveIdentityResponse
import com.swrve.sdk.SwrveNotificationConfig
import com.swrve.sdk.SwrveSDK
import com.swrve.sdk.SwrveSDKBase
import com.swrve.sdk.config.SwrveConfig
import java.net.URL

class SwrveDelegate(
    private val swrveSetup: SwrveSetup,
    private val application: Application,
    private val androidId: String?
) : SwrveAbTesting {

    /**
     * Assigned at the end of configure during init, so the overrides always see a value.
     */
    private lateinit var swrveAbTesting: SwrveAbTesting

    init {
        configure()
        setDeviceId()
    }

    private fun configure() {
        // The database file name comes from the MD5 of androidId, so each device id gets its own
        // database.
        val config = SwrveConfig()
            .setDbName(SwrveHelper.md5(androidId) + "_swrve.db")
        // A run may point Swrve's content, events and identity URLs at another server through the setting.
        System.getProperty(SERVER_SETTING)?.let { config.setContentUrl(URL(it)).setEventsUrl(URL(it)).setIdentityUrl(URL(it)) }

        // The small icon id fills both of the first two Builder arguments. Without settings,
        // Swrve's notification config is left at its default.
        swrveSetup.notificationSettings?.let { setup ->
            config.setNotificationConfig(
                SwrveNotificationConfig.Builder(setup.smallIcon, setup.smallIcon, setup.notificationChannel)
                    .largeIconDrawableId(setup.largeIcon)
                    .build()
            )
        }

        SwrveSDK.createInstance(
            application,
            swrveSetup.appId,
            swrveSetup.apiKey,
            config as SwrveConfig
        )

        // The lambda asks SwrveSDKBase on every read, so no resource manager is captured here.
        swrveAbTesting = SwrveAbTestingImpl { SwrveSDKBase.getResourceManager() }
    }

    private fun setDeviceId() {
        // A null id sends no update. It is only logged, with a NullPointerException attached, and
        // construction continues.
        if (androidId != null) {
            sendUserUpdate(mapOf("customDeviceId" to androidId))
        } else {
            LoggerHolder.logError(
                "DeviceId is null",
                NullPointerException("DeviceId is null")
            )
        }
    }

    private fun loginWithClientId(clientTrackingId: String) {
        sendUserUpdate(mapOf("login.md5ClientId" to clientTrackingId))
    }

    override fun getAbTestString(uID: String, attributeName: String, defaultValue: String?): String? {
        return swrveAbTesting.getAbTestString(uID, attributeName, defaultValue)
    }

    /**
     * The login update with the client id is sent before identify. Identify failures are logged by
     * IdentityLogger.
     */
    fun identify(clientTrackingId: String) {
        loginWithClientId(clientTrackingId)
        SwrveSDKBase.identify(clientTrackingId, IdentityLogger)
    }

    fun sendEvent(name: String, payload: Map<String, String?>) {
        SwrveSDKBase.event(name, payload)
    }

    fun sendUserUpdate(attributes: Map<String, String>) {
        SwrveSDKBase.userUpdate(attributes)
    }

    override fun getAbTestBoolean(uID: String, attributeName: String, defaultValue: Boolean): Boolean {
        return swrveAbTesting.getAbTestBoolean(uID, attributeName, defaultValue)
    }

    companion object {
        const val SERVER_SETTING = "app.hosts.swrve"
    }

    private object IdentityLogger : SwrveIdentityResponse {
        override fun onError(responseCode: Int, errorMessage: String?) {
            LoggerHolder.logError("SwrveIdentityResponse error: $responseCode", Throwable(errorMessage))
        }

        override fun onSuccess(status: String?, swrveId: String?) {
            // Nothing to do on success.
        }
    }
}
