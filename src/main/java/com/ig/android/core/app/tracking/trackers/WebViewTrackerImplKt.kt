package com.ig.android.core.app.tracking.trackers

/**
 * Identifies one page load of a web view for load-time tracking.
 */
internal data class TrackingKey(
    private val webViewName: String,
    private val url: String?
)
