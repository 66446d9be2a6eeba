/*
 * Deal-size edit field that attaches its injected size presenter when added to a window and
 * detaches it when removed.
 */
package com.ig.android.core.dealing.widget.incremental

import android.content.Context
import android.util.AttributeSet
import javax.inject.Inject

class IncrementalSizeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IncrementalEditText(context, attrs, defStyleAttr) {

    @Inject
    lateinit var sizePresenter: IncrementalSizeEditTextPresenter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // sizePresenter must be injected by now, because reading an uninitialised lateinit throws
        // here.
        sizePresenter.attach(this)
    }

    override fun onDetachedFromWindow() {
        sizePresenter.detach()
        super.onDetachedFromWindow()
    }
}
