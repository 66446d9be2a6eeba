package com.ig.android.core.base.tracking

/**
 * Analytics
 *
 * A screen that has its own analytics data
 */
interface TrackableScreen {
    /**
     * This is the name under which the screen's analytics data is reported.
     */
    val screenName: String
}
