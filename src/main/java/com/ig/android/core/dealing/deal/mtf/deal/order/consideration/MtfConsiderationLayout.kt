/*
 * Displays a formatted consideration value in one inflated row, driven by an injected presenter.
 * Attaching to a window hands this view to the presenter, and detaching clears it. Lifecycle
 * resume and pause start and dispose the presenter's updates, but those callbacks fire only once
 * this view has been added as an observer to a Lifecycle.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.consideration

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ig.android.core.dealing.R
import kotlinx.android.synthetic.main.view_mtf_consideration.view.consideration
import javax.inject.Inject

class MtfConsiderationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LifecycleObserver, MtfConsiderationView {

    /**
     * Must be injected before the view is attached to a window, or the lateinit access throws.
     */
    @Inject
    lateinit var presenter: MtfConsiderationPresenter

    init {
        LinearLayout.inflate(context, R.layout.view_mtf_consideration, this)
    }

    override fun showValue(valueWithCurrency: String) {
        consideration.text = valueWithCurrency
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        presenter.detachView()
        super.onDetachedFromWindow()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onHidden() {
        // Pausing disposes the stream while the view stays attached, so the next resume subscribes
        // again.
        presenter.clearSubscription()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onVisible() {
        presenter.startUpdates()
    }
}
