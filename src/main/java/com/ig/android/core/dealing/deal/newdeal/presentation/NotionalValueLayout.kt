/*
 * Custom row showing the notional value label beside its formatted amount. The injected presenter
 * is attached when the view enters a window, disposed when it leaves, and pushes text back through
 * setNotionalValue.
 */
package com.ig.android.core.dealing.deal.newdeal.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ig.android.core.dealing.R
import javax.inject.Inject

class NotionalValueLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), NotionalValueView {
    /**
     * Must be injected before the view reaches a window, or onAttachedToWindow fails on the
     * uninitialised lateinit.
     */
    @Inject lateinit var presenter: NotionalValuePresenter
    init {
        LinearLayout.inflate(context, R.layout.view_new_deal_value, this)
        findViewById<TextView>(R.id.key).setText(R.string.notional_value)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attach(this)
    }

    override fun onDetachedFromWindow() {
        presenter.dispose()
        super.onDetachedFromWindow()
    }

    override fun setNotionalValue(value: String) {
        findViewById<TextView>(R.id.newDealValue).text = value
    }
}
