package com.ig.android.core.analytics.trackers.adobe

import android.app.Activity
import android.content.Context
import com.adobe.mobile.Analytics
import com.adobe.mobile.Config
import org.json.JSONObject
import java.net.URL

/**
 * Acts as an abstraction layer over Adobe SDK functionality.
 * This class wraps calls to the Adobe SDK (`Config`, `Analytics`).
 *
 * @param context Context whose application context is handed to the Adobe SDK.
 */
class AdobeDelegate(
    context: Context
) {

    init {
        // A run may point the tracking server of the config asset at another server through the setting.
        System.getProperty(SERVER_SETTING)?.let { URL(it) }?.let { server ->
            val config = JSONObject(context.assets.open(CONFIG_FILE).bufferedReader().use { it.readText() })
            config.getJSONObject("analytics").put("server", server.authority + server.path).put("ssl", server.protocol == "https")
            Config.overrideConfigStream(config.toString().byteInputStream())
        }
        // Only the application context is handed to the Adobe SDK, so it never holds on to the
        // Activity or Service that created this delegate. The init block runs before any tracking
        // method can be called on the instance.
        Config.setContext(context.applicationContext)
    }

    /**
     * Pauses collection of lifecycle data.
     */
    fun pauseLifecycleData() {
        Config.pauseCollectingLifecycleData()
    }

    /**
     * Resumes collection of lifecycle data.
     *
     * @param activity The current active Activity.
     */
    fun resumeLifecycleData(activity: Activity) {
        Config.collectLifecycleData(activity)
    }

    /**
     * Tracks a one-time interaction or event (e.g., a button click).
     *
     * @param name Event name.
     * @param payload Additional data to include.
     */
    fun trackAction(name: String, payload: Map<String, Any>) {
        Analytics.trackAction(name, payload)
    }

    /**
     * Starts tracking a timed action.
     *
     * @param name Action name.
     * @param payload Context data.
     */
    fun startTimedAction(name: String, payload: Map<String, Any>) {
        Analytics.trackTimedActionStart(name, payload)
    }

    /**
     * Ends a previously started timed action.
     *
     * @param name Action name to match the start event.
     * @param payload Context data added at the end.
     */
    fun endTimedAction(name: String, payload: Map<String, Any>) {
        // Unlike the start call, the end payload is not passed as a map. It is merged into the
        // SDK's context data through the block below.
        Analytics.trackTimedActionEnd(name, PayloadTimedActionBlock(payload))
    }

    /**
     * Tracks a state event (e.g., screen view or content change).
     *
     * @param name State name.
     * @param payload Additional data.
     */
    fun trackState(name: String, payload: Map<String, Any>) {
        Analytics.trackState(name, payload)
    }

    /**
     * Adds key-value pairs to a timed action when it ends.
     *
     * @property payload Map of key-value pairs to merge into the timed action context.
     */
    private class PayloadTimedActionBlock(
        private val payload: Map<String, Any>
    ) : Analytics.TimedActionBlock<Boolean> {
        override fun call(
            start: Long,
            end: Long,
            adobeData: MutableMap<String, Any>
        ): Boolean {
            // Keys in the payload overwrite any key of the same name already in the context data
            // for this timed action.
            adobeData.putAll(payload)
            // Returning true lets the SDK send the end hit. The start and end times are not used
            // here.
            return true
        }
    }

    companion object {
        const val SERVER_SETTING = "app.hosts.adobe"
        private const val CONFIG_FILE = "ADBMobileConfig.json"
    }
}
