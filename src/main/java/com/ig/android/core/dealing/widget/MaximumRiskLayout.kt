/*
 * Shows the maximum risk text as a MaximumRiskView. Window attach binds the presenter, detach
 * unbinds it before the superclass call, and shown and hidden callbacks forward to show and hide,
 * which control whether updates flow.
 */
package com.ig.android.core.dealing.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.dealing.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_maximum_risk.view.*

/**
 * Custom layout for displaying currently maximum risk.
 *
 * @see MaximumRiskPresenter for update logic
 */
class MaximumRiskLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MaximumRiskView, VisibilityObserver {

    @Inject
    lateinit var presenter: MaximumRiskPresenter

    init {
        inflate(context, R.layout.view_maximum_risk, this)
        // Set after inflation so the inflated children stack vertically.
        orientation = VERTICAL
    }

    override fun setRiskVisibility(visibility: Int) {
        // Changes the visibility of the whole layout, not only the text view.
        super.setVisibility(visibility)
    }

    override fun onHidden() {
        presenter.hide()
    }

    override fun onShown() {
        presenter.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attach(this)
    }

    override fun onDetachedFromWindow() {
        presenter.unbind()
        super.onDetachedFromWindow()
    }

    override fun setMaximumRisk(value: String) {
        maximumRisk.text = value
    }
}
