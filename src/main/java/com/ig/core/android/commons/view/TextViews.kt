package com.ig.core.android.commons.view

import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ig.core.android.commons.context.getSafeDrawable

/**
 * Java callers can omit trailing arguments.
 */
@JvmOverloads
fun TextView.setDrawables(@DrawableRes left: Int = 0, @DrawableRes top: Int = 0, @DrawableRes right: Int = 0, @DrawableRes bottom: Int = 0) {
    // A resource id of 0 clears that side. Left and right are applied as start and end, so they
    // follow the layout direction.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (left != 0) context.getSafeDrawable(left) else null,
            if (top != 0) context.getSafeDrawable(top) else null,
            if (right != 0) context.getSafeDrawable(right) else null,
            if (bottom != 0) context.getSafeDrawable(bottom) else null
    )
}

/**
 * Shows the icon after the text with a 4dp gap between them; a resource id of 0 clears it.
 */
fun TextView.setIconWithPadding(@DrawableRes iconRes: Int) {
    setDrawables(right = iconRes)
    compoundDrawablePadding = (4 * resources.displayMetrics.density).toInt()
}
