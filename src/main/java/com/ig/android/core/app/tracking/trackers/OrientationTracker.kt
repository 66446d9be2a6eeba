/*
 * Measures how long the device stayed in one orientation, from markStart to trackOrientation, and
 * reports it to Swrve as a coarse duration bucket together with the device type. markStart must
 * come first, because trackOrientation does nothing while no start is recorded. trackOrientation
 * clears the start whether or not it sends anything, so each markStart yields at most one event.
 */
package com.ig.android.core.app.tracking.trackers

import android.content.res.Resources
import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.swrve.SwrveEvent
import com.ig.android.core.base.isTablet
import com.ig.android.core.base.time.TimeProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OrientationTracker @Inject constructor(
    private val analytics: Analytics,
    private val timeProvider: TimeProvider,
    private val resources: Resources
) {
    // Orientations held for less than two seconds are not reported
    private fun durationBucket(durationSeconds: Long): String? = when {
        // The comparisons are strictly less-than. So 1 s gives null, 2 s gives "2-10 seconds" and
        // 10 s gives "10-30 seconds".
        durationSeconds < 2 -> null
        durationSeconds < 10 -> "2-10 seconds"
        durationSeconds < 30 -> "10-30 seconds"
        else -> "> 30 seconds"
    }

    /**
     * A null value means no measurement is running.
     */
    private var startTime: Long? = null

    fun markStart() {
        startTime = timeProvider.currentTimeMillis()
    }

    fun trackOrientation(
        isLandscape: Boolean,
        screenSection: String?
    ) {
        startTime?.let { start ->
            val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(timeProvider.currentTimeMillis() - start)
            val duration = durationBucket(elapsedSeconds)
            val deviceType = resources.isTablet.let {
                if (it) DEVICE_TYPE_TABLET else DEVICE_TYPE_PHONE
            }
            val orientation = if (isLandscape) LANDSCAPE else PORTRAIT
            // The event is dropped when the section is null or the time is under 2 s, but the
            // start is still cleared below.
            if (screenSection != null && duration != null) {
                // Example: a landscape phone held for 12 s sends "app.orientation.<section>" with
                // "Landscape - 10-30 seconds - Phone".
                analytics.trackSwrveEvent(
                    SwrveEvent.ActionEvent(
                        "app.orientation.$screenSection",
                        mapOf(
                            "orientationWithTime" to "$orientation - $duration - $deviceType"
                        )
                    )
                )
            }
            startTime = null
        }
    }

    companion object {
        private const val DEVICE_TYPE_TABLET = "Tablet"

        private const val DEVICE_TYPE_PHONE = "Phone"

        private const val LANDSCAPE = "Landscape"

        private const val PORTRAIT = "Portrait"
    }
}
