/*
 * An incremental edit text that reads its trailing-option field type from XML and attaches an
 * injected presenter while it is in a window.
 */
package com.ig.android.core.dealing.deal.stoplimit

import android.content.Context
import android.util.AttributeSet
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.widget.incremental.IncrementalEditText
import javax.inject.Inject

class IncrementalTrailingOptionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IncrementalEditText(context, attrs, defStyleAttr) {
    @Inject lateinit var trailingOptionPresenter: IncrementalTrailingOptionPresenter

    private val fieldType: TrailingOptionFieldType

    init {
        // The required attribute is parsed as an integer index into TrailingOptionFieldType
        // values, so missing, non-numeric or out-of-range values throw during construction.
        fieldType = context.obtainStyledAttributes(attrs, R.styleable.IncrementalTrailingOptionEditText).run {
            TrailingOptionFieldType.values()[
                    getString(R.styleable.IncrementalTrailingOptionEditText_trailingOption)!!.toInt()
            ].also { recycle() }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // trailingOptionPresenter must be injected before this point.
        trailingOptionPresenter.attach(this, fieldType)
    }

    override fun onDetachedFromWindow() {
        trailingOptionPresenter.detach()
        super.onDetachedFromWindow()
    }
}
