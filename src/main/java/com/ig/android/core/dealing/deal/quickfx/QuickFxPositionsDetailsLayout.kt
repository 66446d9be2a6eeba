/*
 * Shows size, average opening level and profit/loss for the buy and sell sides, each in its own
 * container within one inflated layout. Its presenter is injected from outside and attached or
 * detached as the visibility callbacks fire, so updates arrive only while it is shown. Each setter
 * first picks the side's container and then the field inside it, which lets both sides reuse the
 * same view ids.
 */
package com.ig.android.core.dealing.deal.quickfx

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ig.android.core.base.ValueToColorParser
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.markets.data.Direction
import javax.inject.Inject

class QuickFxPositionsDetailsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), QuickFxPositionsDetailsView, VisibilityObserver {

    override fun onHidden() {
        // Clears the presenter's subscriptions and its view reference, so a hidden layout gets no
        // updates.
        presenter.detach()
    }

    @Inject
    lateinit var presenter: QuickFxPositionsDetailsPresenter

    override fun onShown() {
        presenter.attach(this)
    }

    init {
        // Passing this as the root adds the layout's children straight into this LinearLayout.
        inflate(context, R.layout.quick_fx_positions_details, this)
    }

    private fun getDirectionContainer(direction: Direction): LinearLayout {
        // The lookup runs again on every setter call; nothing is cached.
        val directionContainer = when (direction) {
            Direction.BUY -> findViewById<LinearLayout>(R.id.buyContainer)
            Direction.SELL -> findViewById<LinearLayout>(R.id.sellContainer)
        }
        return directionContainer
    }

    override fun setSize(direction: Direction, size: String) {
        getDirectionContainer(direction).findViewById<TextView>(R.id.dealSize).text = size
    }

    override fun setProfitLoss(direction: Direction, profitLoss: String, sign: Int) {
        val view = getDirectionContainer(direction).findViewById<TextView>(R.id.pnLCurrency)
        view.setTextAndColor(profitLoss, sign)
    }

    override fun setProfitLossInPips(direction: Direction, profitLossInPips: String, sign: Int) {
        val view = getDirectionContainer(direction).findViewById<TextView>(R.id.pnLPoints)
        view.setTextAndColor(profitLossInPips, sign)
    }

    override fun setAvgOpenLevel(direction: Direction, avgOpenLevel: String) {
        getDirectionContainer(direction).findViewById<TextView>(R.id.avgOpenLevel).text = avgOpenLevel
    }

    /**
     * Colour comes only from the sign, so text and colour change together, for example a sign of
     * -1 for a loss.
     */
    private fun TextView.setTextAndColor(profitLoss: String, sign: Int) {
        text = profitLoss
        setTextColor(ValueToColorParser.colorForProfit(sign, context))
    }
}
