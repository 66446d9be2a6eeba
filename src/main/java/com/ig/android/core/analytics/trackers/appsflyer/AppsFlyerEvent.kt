/*
 * Events for AppsFlyerTracker.track; DeepLink carries the launched Activity to report.
 */
package com.ig.android.core.analytics.trackers.appsflyer

import android.app.Activity

sealed class AppsFlyerEvent {
    data class DeepLink (val activity: Activity): AppsFlyerEvent()
}
