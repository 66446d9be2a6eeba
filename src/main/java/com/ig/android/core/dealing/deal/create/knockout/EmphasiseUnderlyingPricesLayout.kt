/*
 * Hosts the bid and offer EmphasiseUnderlyingPriceLayout children and lets the presenter colour
 * each one as enabled or not. The presenter gets this view on window attach and is unsubscribed on
 * detach.
 */
package com.ig.android.core.dealing.deal.create.knockout

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.dealing.R
import javax.inject.Inject

class EmphasiseUnderlyingPricesLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), UnderlyingPriceView {

    /**
     * Must be injected before the view is attached, since onAttachedToWindow uses it.
     */
    @Inject
    lateinit var presenter: UnderlyingPricesPresenter

    init {
        inflate(context, R.layout.view_emphasise_underlying_prices, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        presenter.unsubscribe()
        super.onDetachedFromWindow()
    }

    override fun setBidEnabled(bidEnabled: Boolean) {
        findViewById<EmphasiseUnderlyingPriceLayout>(R.id.emphasiseUnderlyingBid).setColor(bidEnabled.colorFor())
    }

    override fun setOfferEnabled(offerEnabled: Boolean) {
        findViewById<EmphasiseUnderlyingPriceLayout>(R.id.emphasiseUnderlyingOffer).setColor(offerEnabled.colorFor())
    }

    /**
     * Enabled maps to the theme's primary text colour and disabled to the
     * koOppositeDirectionUnderlyingPriceColor attribute, and the child applies the colour to both
     * its price text and its tick indicator.
     */
    @ColorInt
    private fun Boolean.colorFor() =
        context.getColorFromAttribute(if (this) android.R.attr.textColorPrimary else R.attr
            .koOppositeDirectionUnderlyingPriceColor)
}
