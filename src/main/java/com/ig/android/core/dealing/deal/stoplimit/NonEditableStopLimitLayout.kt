/*
 * A horizontal, read-only row that shows a label, a value and an optional hint icon. The label and
 * the icon's visibility are read from XML attributes at construction. The value and the icon's
 * click handler are set later from code.
 */
package com.ig.android.core.dealing.deal.stoplimit

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.dealing.R
import kotlinx.android.synthetic.main.view_non_editable_stop_limit.view.*

internal class NonEditableStopLimitLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_non_editable_stop_limit, this)

        orientation = HORIZONTAL

        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.NonEditableStopLimitLayout)
        val label = styledAttrs.getString(R.styleable.NonEditableStopLimitLayout_label)?.toString()
        // The hint icon stays visible unless the showHintIcon attribute is explicitly false.
        val showHintIcon = styledAttrs.getBoolean(R.styleable.NonEditableStopLimitLayout_showHintIcon, true)

        if (!showHintIcon) {
            stopLimitHintIcon.changeVisibility(false)
        }

        nonEditableStopLimitLabel.text = label

        // Recycling releases the styled attributes, so it must come after every attribute read.
        styledAttrs.recycle()
    }

    fun setOnHintIconClickListener(clickListener: OnClickListener) {
        stopLimitHintIcon.setOnClickListener(clickListener)
    }

    fun setValue(value: String?) {
        nonEditableStopLimitValue.text = value
    }
}
