/*
 * Lays out the underlying bid and offer prices inflated from view_underlying_prices and colours
 * each by whether its side is enabled. The injected presenter is attached when the layout joins a
 * window and unsubscribed when it leaves, and it calls back the two setters with the enabled
 * flags.
 */
package com.ig.android.core.dealing.deal.create.knockout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.widget.button.ButtonDirection
import com.ig.android.core.dealing.widget.button.ButtonDirection.BUY
import com.ig.android.core.dealing.widget.button.ButtonDirection.SELL
import javax.inject.Inject

class UnderlyingPricesLayout
@JvmOverloads
constructor(context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), UnderlyingPriceView {

    @Inject lateinit var presenter: UnderlyingPricesPresenter

    init {
        inflate(context, R.layout.view_underlying_prices, this)
    }

    // The presenter must be injected before this runs, since reading an uninitialised lateinit
    // property throws.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        presenter.unsubscribe()
        super.onDetachedFromWindow()
    }

    override fun setBidEnabled(enabled: Boolean) {
        findViewById<UnderlyingPriceTextView>(R.id.underlyingBid)
            .setTextColor(getDirectionColor(SELL, enabled))
    }

    override fun setOfferEnabled(enabled: Boolean) {
        findViewById<UnderlyingPriceTextView>(R.id.underlyingOffer)
            .setTextColor(getDirectionColor(BUY, enabled))
    }

    // Enabled prices take the buy or sell theme colour for their direction; disabled ones take
    // disabledButtonColor whatever the direction, so a disabled bid gets disabledButtonColor
    // rather than sellColor.
    @ColorInt private fun getDirectionColor(direction: ButtonDirection, isEnabled: Boolean): Int {
        return context.getColorFromAttribute(when {
            isEnabled -> when (direction) {
                BUY -> R.attr.buyColor
                SELL -> R.attr.sellColor
            }
            else -> R.attr.disabledButtonColor
        })
    }

}
