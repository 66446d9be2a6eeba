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
    private var isInLandscape: Boolean? = null

    override fun trackRotationStart(activity: BaseActivity) {
        if (isInLandscape == null) {
            isInLandscape = orientationProvider.isLandscape()
        }
        orientationTracker.markStart()
    }

    /**
     * Closes the current span with the old orientation before recording the new one.
     */
    override fun trackRotation(activity: BaseActivity, isLandscape: Boolean) {
        trackRotationEnd(activity)
        isInLandscape = isLandscape
        trackRotationStart(activity)
    }

    override fun trackRotationEnd(activity: BaseActivity) {
        // Throws if this end runs before any start has set the orientation.
        orientationTracker.trackOrientation(isInLandscape!!, screenSection(activity))
    }
}
