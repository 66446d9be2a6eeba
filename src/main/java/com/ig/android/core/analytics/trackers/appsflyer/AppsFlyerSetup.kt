/*
 * Holds the AppsFlyer key that AppsFlyerDelegate.start passes to startTracking.
 */
package com.ig.android.core.analytics.trackers.appsflyer

class AppsFlyerSetup(val appsFlyerKey: String)
