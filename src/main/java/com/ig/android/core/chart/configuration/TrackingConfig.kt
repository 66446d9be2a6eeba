/*
 * Tracking is either disabled or enabled with an app name and tracking data.
 */
package com.ig.android.core.chart.configuration

import com.ig.android.core.chart.data.TrackingData

/**
 * Sealed, so a when over it can cover both cases without an else branch.
 */
sealed class TrackingConfig {
    object Disabled : TrackingConfig()
    data class Enabled(
        val appName: String,
        val trackingData: TrackingData
    ) : TrackingConfig()
}
