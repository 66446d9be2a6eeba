package com.ig.android.core.dealing.deal.create.knockout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.dealing.R
import javax.inject.Inject

/**
 * Custom view that displays information related to knockout options.
 */
class SimpleOptionPriceInformationLayout
/**
 * Overloads let XML inflation use the two-argument constructor.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    SimpleOptionPriceInformationView, VisibilityObserver {

    @Inject
    lateinit var presenter: SimpleOptionPriceInformationLayoutPresenter

    init {
        // Inflates children into this layout, so R.id.optionPrice is found with findViewById on
        // it.
        inflate(getContext(), R.layout.view_simple_option_price_info, this)
        orientation = VERTICAL
    }

    override fun onShown() {
        // Each call subscribes anew; onHidden must run between two calls to release the earlier
        // subscription.
        presenter.bind(this)
    }

    override fun onHidden() {
        presenter.dispose()
    }

    // The text view is looked up on each update, not cached.
    override fun setOptionPrice(priceValue: String) {
        findViewById<TextView>(R.id.optionPrice).text = priceValue
    }
}
