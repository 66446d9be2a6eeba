/*
 * Holds the log tag this library uses when logging errors.
 */
package com.ig.android.core.analytics

object AnalyticsLoggerTag {
    const val LOG_TAG = "AnalyticsSDK"
}
