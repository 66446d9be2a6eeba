/*
 * Declares start, per-rotation and end callbacks, each taking the affected activity, plus the
 * landscape flag for the rotation itself.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.base.BaseActivity

interface RotationTracker {
    fun trackRotationStart(activity: BaseActivity)

    fun trackRotation(
        activity: BaseActivity,
        isLandscape: Boolean
    )

    fun trackRotationEnd(activity: BaseActivity)
}
