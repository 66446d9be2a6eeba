/*
 * Bundles the per-vendor setup objects the trackers are built from; newtSetup defaults to null,
 * which leaves the Newt tracker out.
 */
package com.ig.android.core.analytics

import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsSetup
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerSetup
import com.ig.android.core.analytics.trackers.newt.NewtSetup
import com.ig.android.core.analytics.trackers.swrve.SwrveSetup

class AnalyticsSetup (
    val appDynamicsSetup: AppDynamicsSetup,
    val appsFlyerSetup: AppsFlyerSetup,
    val swrveSetup: SwrveSetup,
    val newtSetup: NewtSetup? = null
)
