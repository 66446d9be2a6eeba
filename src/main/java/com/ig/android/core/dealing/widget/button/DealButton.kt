/*
 * A deal ticket button that shows a price. When shown, it subscribes its injected presenter with
 * the button's direction, and when hidden it disposes it. Prices are written into the button's
 * price text view.
 */
package com.ig.android.core.dealing.widget.button

import android.content.Context
import android.util.AttributeSet
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.customviews.dealbutton.ResizablePriceTextView
import com.ig.android.core.dealing.R
import javax.inject.Inject

class DealButton @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet,
                                           defStyleAttr: Int = 0) :
    DealTicketButton(context, attrs, defStyleAttr), VisibilityObserver, PriceView {


    @Inject
    lateinit var pricePresenter: PricePresenter

    override fun onHidden() {
        pricePresenter.dispose()
    }

    override fun onShown() {
        // The presenter must already be injected, or reading the lateinit field throws; direction
        // comes from DealTicketButton.
        pricePresenter.subscribe(this, direction)
    }

    override fun getLayoutRes(): Int = R.layout.deal_button

    /**
     * Looks up the price view again on every call.
     */
    override fun setPrice(price: String) = findViewById<ResizablePriceTextView>(R.id.price).setPrice(price)
}
