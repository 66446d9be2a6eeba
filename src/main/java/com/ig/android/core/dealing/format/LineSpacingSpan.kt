/*
 * Scales the descent and bottom of each line it covers by the multiplier, which adds space below
 * the text.
 */
package com.ig.android.core.dealing.format

import android.graphics.Paint
import android.text.style.LineHeightSpan

class LineSpacingSpan(private val multiplier: Float) : LineHeightSpan {
    private var scaledDescent: Int? = null
    private var scaledBottom: Int? = null
    override fun chooseHeight(text: CharSequence?, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt?) {
        if (fm != null) {
            // The scaled values come from the first metrics seen and are then cached, so every
            // later line gets the same values. For example, descent 9 with multiplier 3.5 gives
            // 31.5, which toInt truncates to 31.
            if (scaledDescent == null) {
                scaledDescent = (fm.descent * multiplier).toInt()
            }
            if (scaledBottom == null) {
                scaledBottom = (fm.bottom * multiplier).toInt()
            }
            fm.descent = scaledDescent!!
            fm.bottom = scaledBottom!!
        }
    }
}
