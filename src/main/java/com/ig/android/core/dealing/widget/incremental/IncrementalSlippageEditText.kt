/*
 * Slippage edit field that ties its injected presenter's subscriptions to window attachment and
 * lets callers limit how many decimal places can be typed.
 */
package com.ig.android.core.dealing.widget.incremental

import android.content.Context
import android.util.AttributeSet
import com.ig.android.core.base.addDecimalInputFilter
import javax.inject.Inject

class IncrementalSlippageEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IncrementalEditText(context, attrs, defStyleAttr) {

    @Inject
    lateinit var slippagePresenter: IncrementalSlippageEditTextPresenter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        slippagePresenter.attach(this)
    }

    override fun onDetachedFromWindow() {
        // Presenter subscriptions are cleared before the base class handles detachment.
        slippagePresenter.detach()
        super.onDetachedFromWindow()
    }

    fun setDecimalPlacesFilter(decimalPlacesFactor: Int) {
        value.addDecimalInputFilter(decimalPlacesFactor)
    }
}
