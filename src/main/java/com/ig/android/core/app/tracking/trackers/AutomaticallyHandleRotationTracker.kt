/*
 * Handles rotation on screens where the system applies the change. It marks a start on the
 * orientation tracker when rotation begins, and reports the final orientation when it ends.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.app.tracking.swrve.OrientationProvider
import com.ig.android.core.base.BaseActivity
import javax.inject.Inject

class AutomaticallyHandleRotationTracker @Inject constructor(private val orientationTracker: OrientationTracker,
                                                             private val orientationProvider: OrientationProvider)
    : RotationTracker {

    override fun trackRotationStart(activity: BaseActivity) {
        orientationTracker.markStart()
    }

    override fun trackRotation(activity: BaseActivity, isLandscape: Boolean) {
        // Nothing to track here; rotation is handled automatically.
    }

    override fun trackRotationEnd(activity: BaseActivity) {
        // Orientation is read from the provider once rotation has finished, not taken from the
        // isLandscape value that trackRotation receives and ignores.
        orientationTracker.trackOrientation(orientationProvider.isLandscape(), screenSection(activity))
    }
}
