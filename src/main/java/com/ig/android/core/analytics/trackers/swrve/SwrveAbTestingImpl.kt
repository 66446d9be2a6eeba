/*
 * Answers AB-test reads by forwarding them to a Swrve resource manager. The manager is fetched
 * from the provider again on every call, so the object can exist before Swrve has one.
 */
package com.ig.android.core.analytics.trackers.swrve

import com.swrve.sdk.SwrveResourceManager

internal class SwrveAbTestingImpl(
    private val swrveResourceManagerProvider: () -> SwrveResourceManager?
) : SwrveAbTesting {

    override fun getAbTestString(uID: String, attributeName: String, defaultValue: String?): String? {
        return resourceManager.getAttributeAsString(uID, attributeName, defaultValue)
    }

    override fun getAbTestBoolean(uID: String, attributeName: String, defaultValue: Boolean): Boolean {
        return resourceManager.getAttributeAsBoolean(uID, attributeName, defaultValue)
    }

    /**
     * A null from the provider makes both reads throw IllegalStateException rather than return the
     * default.
     */
    private val resourceManager: SwrveResourceManager
        get() = swrveResourceManagerProvider() ?: throw IllegalStateException(
            "SwrveAbTesting cannot be used before Activity is created!"
        )
}
