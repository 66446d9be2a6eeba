package com.ig.core.android.commons.view

import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ig.core.android.commons.context.getSafeDrawable

/**
 * Java callers can omit trailing arguments.
 */
@JvmOverloads
fun TextView.setCompoundDrawables(@DrawableRes start: Int = 0, @DrawableRes top: Int = 0, @DrawableRes end: Int = 0, @DrawableRes bottom: Int = 0) {
    // A resource id of 0 clears that side. Start and end follow the layout direction.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (start != 0) getSafeDrawable(context, start) else null,
            if (top != 0) getSafeDrawable(context, top) else null,
            if (end != 0) getSafeDrawable(context, end) else null,
            if (bottom != 0) getSafeDrawable(context, bottom) else null
    )
}
