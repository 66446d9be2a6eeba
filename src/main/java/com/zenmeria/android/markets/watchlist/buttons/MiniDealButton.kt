/*
 * Compact buy or sell deal button that inflates its own layout, reads its side from a styled
 * attribute and restyles itself when its enabled state changes. Enabled buttons get white content
 * and side-specific background and foreground drawables; disabled ones take the theme's primary
 * text color and lose both backgrounds. Prices are pushed in through setPriceWithArrowAnimation,
 * which animates the tick arrow and then sets the displayed text.
 */
package com.zenmeria.android.markets.watchlist.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ig.android.core.base.getResourceIdFromAttribute
import com.ig.android.core.base.lazyInit
import com.ig.android.core.base.customviews.dealbutton.PriceTickAnimator
import com.ig.android.core.base.customviews.dealbutton.ResizablePriceTextView
import com.ig.android.core.instruments.data.Price
import com.zenmeria.android.markets.R

class MiniDealButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Bound to the inflated tick indicator, so it must not be used before init has inflated the
     * layout.
     */
    private val priceTickAnimator by lazyInit { PriceTickAnimator(findViewById(R.id.priceTickIndicator)) }

    private val direction: ButtonDirection

    init {
        View.inflate(context, R.layout.mini_deal_button, this)

        context.obtainStyledAttributes(attrs, R.styleable.MiniDealButton)
                .run {
                    // The string attribute is parsed as an ordinal: "0" gives BUY and "1" gives
                    // SELL; a missing, non-numeric or out-of-range value throws during
                    // construction.
                    direction = ButtonDirection.values()[getString(R.styleable.MiniDealButton_direction)!!.toInt()]
                    // The TypedArray must be recycled once it has been read.
                    recycle()
                }
        updateDirectionLabel()
        // Applies the initial look; later changes arrive only through setEnabled.
        updateStyle(isEnabled)
    }

    private fun updateDirectionLabel() {
        val directionText = when (direction) {
            ButtonDirection.BUY -> R.string.buy
            ButtonDirection.SELL -> R.string.sell
        }
        findViewById<TextView>(R.id.priceLabel).setText(directionText)
    }

    private fun updateStyle(enabled: Boolean) {
        val contentColorRes = if (enabled) {
            R.color.palette_ig_white
        } else {
            // Resolves the theme attribute to a color resource id, so both branches feed the same
            // getColor call.
            context.getResourceIdFromAttribute(android.R.attr.textColorPrimary)
        }

        val contentColor = ContextCompat.getColor(context, contentColorRes)

        findViewById<TextView>(R.id.priceLabel).setTextColor(contentColor)
        findViewById<ResizablePriceTextView>(R.id.price).setTextColor(contentColor)

        findViewById<ImageView>(R.id.priceTickIndicator).imageTintList =
                ContextCompat.getColorStateList(context, contentColorRes)

        if (enabled) {
            val (backgroundRes, foregroundRes) = when (direction) {
                ButtonDirection.BUY -> R.drawable.bg_buy_button to R.drawable.fg_buy_button
                ButtonDirection.SELL -> R.drawable.bg_sell_button to R.drawable.fg_sell_button
            }
            setBackgroundResource(backgroundRes)
            findViewById<LinearLayout>(R.id.foregroundView).setBackgroundResource(foregroundRes)
        } else {
            background = null
            findViewById<LinearLayout>(R.id.foregroundView).background = null
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Skips restyling when the state is unchanged.
        if (isEnabled == enabled) return
        super.setEnabled(enabled)
        updateStyle(enabled)
    }

    fun setPriceWithArrowAnimation(price: Price) {
        // Update tick
        priceTickAnimator.showTick(price.direction)

        // Set price
        findViewById<ResizablePriceTextView>(R.id.price).setPrice(price.displayValue)
    }
}
