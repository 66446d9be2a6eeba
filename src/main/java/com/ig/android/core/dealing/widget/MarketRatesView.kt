/*
 * Shows market high, low, change and update time, each passed through PriceChangeFormatter. The
 * injected presenter is subscribed with this view in onShown and unsubscribed in onHidden.
 */
package com.ig.android.core.dealing.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.dealing.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_market_data.view.*

/**
 * Form Market Rates with prices statistics.
 */
class MarketRatesView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), VisibilityObserver {

    private val formatter: PriceChangeFormatter = PriceChangeFormatter(context)

    // Must be injected before the first onShown or onHidden, since reading an unset lateinit
    // property throws.
    @Inject
    lateinit var presenter: MarketRatesPresenter

    init {
        // Inflates the layout into this view, so the synthetic properties below resolve against
        // its children.
        inflate(context, R.layout.view_market_data, this)
    }

    // Applies the given formatter function to the raw string before setting it on the TextView.
    private fun setFormattedText(view: TextView, text: String, format: (String) -> CharSequence) {
        view.text = format(text)
    }

    fun setChange(netChange: String, percentChange: String) {
        market_data_change.text = formatter.formatChange(netChange, percentChange)
    }

    override fun onHidden() {
        presenter.unsubscribe()
    }

    override fun onShown() {
        presenter.subscribe(this)
    }

    fun setHigh(high: String) {
        setFormattedText(market_data_high, high, formatter::formatHigh)
    }

    fun setLow(low: String) {
        setFormattedText(market_data_low, low, formatter::formatLow)
    }

    fun setUpdate(updateTime: String) {
        setFormattedText(market_data_update_time, updateTime, formatter::formatUpdated)
    }
}
