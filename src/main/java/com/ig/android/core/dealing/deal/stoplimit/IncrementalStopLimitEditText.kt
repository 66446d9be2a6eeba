/*
 * An incremental edit text for stop and limit values whose logic lives in an injected presenter.
 * When it is attached to a window, it binds the presenter to itself and to the result of
 * findStopLimit. It releases the presenter on detach, so the binding lasts only while attached.
 */
package com.ig.android.core.dealing.deal.stoplimit

import android.content.Context
import android.util.AttributeSet
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.incremental.IncrementalEditText
import io.reactivex.Observable
import javax.inject.Inject

class IncrementalStopLimitEditText
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IncrementalEditText(context, attrs, defStyleAttr),
    IncrementalStopLimitView {

    // This must be injected before the view is attached, or onAttachedToWindow throws because the
    // lateinit property is uninitialised.
    @Inject
    lateinit var stopLimitPresenter: IncrementalStopLimitPresenter

    override fun stopTypes(): Observable<StopType> {
        // When findStopLayout returns null, never() keeps subscribers waiting without emitting,
        // completing or failing.
        return findStopLayout(this)?.observeStopType() ?: Observable.never()
    }

    // The minus and plus buttons are always shown or hidden together.
    override fun setButtonsVisible(visible: Boolean) {
        findViewById<LongClickableButton>(R.id.minusButton).changeVisibility(visible)
        findViewById<LongClickableButton>(R.id.plusButton).changeVisibility(visible)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        stopLimitPresenter.attach(this,
            findStopLimit(this)
        )
    }

    override fun onDetachedFromWindow() {
        stopLimitPresenter.detach()
        super.onDetachedFromWindow()
    }
}
