package com.ig.android.core.analytics.trackers.swrve

/**
 * Read-only access to A/B-tested resource attributes; defaults are returned when the attribute is
 * absent.
 */
interface SwrveAbTesting {

    /**
     * Reads the AB-testable string attribute [attributeName] of resource [uID],
     * with [defaultValue] as the fallback.
     */
    fun getAbTestString(uID: String, attributeName: String, defaultValue: String?): String?

    /**
     * Reads the AB-testable boolean attribute [attributeName] of resource [uID],
     * with [defaultValue] as the fallback.
     */
    fun getAbTestBoolean(uID: String, attributeName: String, defaultValue: Boolean): Boolean
}
