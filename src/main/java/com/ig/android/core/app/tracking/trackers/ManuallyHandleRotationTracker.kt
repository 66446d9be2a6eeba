package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.app.tracking.swrve.OrientationProvider
import com.ig.android.core.base.BaseActivity
import javax.inject.Inject

class ManuallyHandleRotationTracker @Inject constructor(
    private val orientationTracker: OrientationTracker,
    private val orientationProvider: OrientationProvider
) : RotationTracker {

    /**
     * Null until the first start, which seeds it from the current orientation.
     */
    private var manualRotationLock: Boolean? = null

    override fun trackRotationStart(activity: BaseActivity) {
        if (manualRotationLock == null) {
            manualRotationLock = orientationProvider.isLandscape()
        }
        orientationTracker.markStart()
    }

    /**
     * Closes the current span with the old lock value before recording the new one.
     */
    override fun trackRotation(activity: BaseActivity, isLocked: Boolean) {
        trackRotationEnd(activity)
        manualRotationLock = isLocked
        trackRotationStart(activity)
    }

    override fun trackRotationEnd(activity: BaseActivity) {
        // Throws if this end runs before any start has set the lock.
        orientationTracker.trackOrientation(manualRotationLock!!, screenSection(activity))
    }
}
