/*
 * A swap-costs row that stays GONE until its presenter calls show(). It attaches the presenter
 * when VisibilityObserver reports it shown and detaches it when hidden. The text color is derived
 * from the value string itself.
 */
package com.ig.android.core.dealing.widget.swap

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ig.android.core.base.ValueToColorParser
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.dealing.R
import javax.inject.Inject

class SwapCostsLayout : LinearLayout, SwapCostsView, VisibilityObserver {

    @Inject
    lateinit var presenter: SwapCostsPresenter

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_swap_costs, this)

        // Hidden until show() is called.
        visibility = View.GONE
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    override fun onShown() {
        presenter.attach(this)
    }

    override fun onHidden() {
        presenter.detach()
    }

    override fun setSwapCostsWithColor(value: String) {
        findViewById<TextView>(R.id.swapCosts).text = value
        // The color follows the displayed text, including the dash placeholder.
        findViewById<TextView>(R.id.swapCosts).setTextColor(ValueToColorParser.profitColorForText(value, context))
    }
}
