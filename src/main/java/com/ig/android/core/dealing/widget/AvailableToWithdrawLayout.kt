/*
 * A deal-form row that shows the available-to-withdraw amount and stays hidden until its presenter
 * calls showView. The presenter must be injected before the view is attached, because attach,
 * detach and the visibility callbacks all call it. Window attach and detach bracket the
 * presenter's work, and onShown and onHidden forward visibility to it.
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

class AvailableToWithdrawLayout : LinearLayout,
        AvailableToWithdrawView,
        VisibilityObserver {
    @Inject
    lateinit var presenter: AvailableToWithdrawPresenter

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs,
            defStyle) {
    }

    /**
     * Each secondary constructor runs this after its super call, so all three inflate the shared
     * layout, set the label and start hidden.
     */
    init {
        inflate(context, R.layout.view_new_deal_value, this)
        findViewById<TextView>(R.id.key).setText(R.string.available)
        changeVisibility(false)
    }

    override fun showView() {
        changeVisibility(true)
    }

    /**
     * When shown the presenter is told to show, and when hidden to hide.
     */
    override fun onShown() {
        presenter.show()
    }

    override fun onHidden() {
        presenter.hide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        // The presenter is detached before the superclass, so its subscription and its reference
        // to this view are dropped first.
        presenter.detachView()
        super.onDetachedFromWindow()
    }

    override fun setAvailableToWithdraw(value: String) {
        findViewById<TextView>(R.id.newDealValue).text = value
    }

}
