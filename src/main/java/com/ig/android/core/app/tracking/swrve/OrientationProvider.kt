/*
 * Reports whether the injected Resources describe landscape orientation, reading the value again
 * on every call.
 */
package com.ig.android.core.app.tracking.swrve

import android.content.res.Resources
import com.ig.android.core.base.isOrientationLandscape
import javax.inject.Inject

class OrientationProvider @Inject constructor(
    private val resources: Resources
) {
    fun isLandscape(): Boolean =
        resources.isOrientationLandscape
}
