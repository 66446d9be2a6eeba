/*
 * A deal-form row that shows a commission value and its label, starting hidden until the presenter
 * calls showCommissionSection. Window attach and detach bracket the presenter, and visibility
 * changes are forwarded to onForeground and onBackground. The label text comes from the presenter
 * through setCommissionLabel rather than being fixed at inflation.
 */
package com.ig.android.core.dealing.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.dealing.R
import javax.inject.Inject

class CommissionLayout : LinearLayout,
        CommissionView,
        VisibilityObserver {

    /**
     * This must be injected before the view is attached, because onAttachedToWindow uses it, and
     * reading it earlier throws.
     */
    @Inject
    lateinit var presenter: CommissionPresenter

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs,
            defStyle) {
    }

    /**
     * Each secondary constructor runs this after its super call, so the row always starts inflated
     * and hidden.
     */
    init {
        inflate(context, R.layout.view_new_deal_value, this)
        changeVisibility(false)
    }

    override fun showCommissionSection() {
        changeVisibility(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attach(this)
    }

    override fun onDetachedFromWindow() {
        // The presenter is released before the superclass detaches the view.
        presenter.detach()
        super.onDetachedFromWindow()
    }

    /**
     * Being shown maps to the presenter's foreground state and being hidden to background.
     */
    override fun onShown() {
        presenter.onForeground()
    }

    override fun onHidden() {
        presenter.onBackground()
    }

    override fun setCommission(value: String) {
        findViewById<TextView>(R.id.newDealValue).text = value
    }

    override fun setCommissionLabel(value: String) {
        findViewById<TextView>(R.id.key).text = value
    }
}
