/*
 * Device checks based on resources: tablet flag, landscape orientation and whether the screen fits
 * a dimension.
 */
package com.ig.android.core.base

import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.DimenRes

val Resources.isTablet: Boolean get() = getBoolean(R.bool.is_tablet)

val Resources.isOrientationLandscape: Boolean get() = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Converts the dimension from pixels to dp before comparing; for example, 600px at density 2 needs
 * a smallest width of 300dp.
 */
fun Resources.isScreenBigEnoughForIcon(@DimenRes resId: Int): Boolean {
    val scale = displayMetrics.density
    val dp = getDimension(resId) / scale
    return configuration.smallestScreenWidthDp >= dp
}
