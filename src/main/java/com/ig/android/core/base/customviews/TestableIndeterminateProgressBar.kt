/*
 * A ProgressBar that drops its indeterminate drawable when the system animator duration scale is
 * 0, as in test setups with animations off, so no endless animation runs. The scale is read on
 * every call and defaults to 1 when the setting is absent.
 */
package com.ig.android.core.base.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.util.AttributeSet
import android.widget.ProgressBar

class TestableIndeterminateProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private val isAnimationDisabled: Boolean
        get() = Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1.0f
        ) == 0.0f


    override fun setIndeterminateDrawable(drawable: Drawable) {
        super.setIndeterminateDrawable(if (isAnimationDisabled) null else drawable)
    }
}
