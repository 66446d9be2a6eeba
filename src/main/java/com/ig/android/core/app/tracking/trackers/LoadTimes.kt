/*
 * Times keyed intervals with elapsedRealtime. One application-scoped instance holds start times in
 * a map until each key is stopped.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.time.TimeProvider
import javax.inject.Inject

@ApplicationScope
class LoadTimes @Inject constructor(private val timeProvider: TimeProvider) {

    private val trackingTimes = mutableMapOf<Any, Long>()

    fun startTiming(trackingKey: Any) {
        trackingTimes[trackingKey] = timeProvider.elapsedRealtime()
    }

    /**
     * Removing the entry makes each start report at most once: start at 1000 and stop at 1350
     * gives 350, and a second stop gives null.
     */
    fun stopTiming(trackingKey: Any): Long? {
        return trackingTimes.remove(trackingKey)?.let {
            timeProvider.elapsedRealtime() - it
        }
    }
}
