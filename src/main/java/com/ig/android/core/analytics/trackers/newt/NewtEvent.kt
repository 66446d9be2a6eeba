package com.ig.android.core.analytics.trackers.newt

/**
 * An event suitable for Newt tracker.
 *
 * See [NewtTracker].
 */
class NewtEvent(val name: String, val properties: Map<String, Any?> = emptyMap())
