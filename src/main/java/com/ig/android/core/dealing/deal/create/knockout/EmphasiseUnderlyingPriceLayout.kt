/*
 * Shows one underlying price in large text with a tick indicator, for the bid or offer side chosen
 * by a layout attribute. Once shown, it subscribes the injected presenter with itself and that
 * side, and the presenter pushes each new price through setPriceWithArrowAnimation. Hiding it
 * disposes the presenter.
 */
package com.ig.android.core.dealing.deal.create.knockout

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.customviews.dealbutton.PriceTickAnimator
import com.ig.android.core.base.unsafeLazy
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.widget.button.ButtonDirection
import com.ig.android.core.dealing.widget.button.EmphasisePriceFormatter
import com.ig.android.core.dealing.widget.button.KnockoutUnderlyingPricePresenter
import com.ig.android.core.dealing.widget.button.PriceView
import com.ig.android.core.instruments.data.Price
import javax.inject.Inject

class EmphasiseUnderlyingPriceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr),
    PriceView,
    VisibilityObserver {

    /**
     * Must be injected before the view is first shown, or onShown throws for an uninitialized
     * lateinit.
     */
    @Inject
    lateinit var presenter: KnockoutUnderlyingPricePresenter

    /**
     * Lazy, so findViewById runs at its first access, which happens when priceTickAnimator is
     * built during construction.
     */
    private val priceTickIndicator: ImageView by unsafeLazy { findViewById<ImageView>(R.id.underlyingPriceTickIndicator) }

    // Inflated before the tick animator resolves its indicator view
    init {
        inflate(context, R.layout.view_emphasise_underlying_price, this)
    }

    private val monstrousTextSize: Int = resources.getDimensionPixelSize(R.dimen.monstrous_text_size)
    private val enormousTextSize: Int = resources.getDimensionPixelSize(R.dimen.enormous_text_size)
    private val priceFormatter: EmphasisePriceFormatter = EmphasisePriceFormatter(listOf(enormousTextSize))
    private val priceTickAnimator: PriceTickAnimator = PriceTickAnimator(priceTickIndicator)
    private val direction: ButtonDirection

    init {
        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.EmphasiseUnderlyingPriceLayout)
        // The attribute is read as a string, converted to an Int and used as an ordinal, so "1"
        // selects the second ButtonDirection. A missing attribute fails at !!, and a non-numeric
        // or out-of-range value throws.
        direction = ButtonDirection.values()[
                styledAttributes.getString(R.styleable.EmphasiseUnderlyingPriceLayout_direction)!!.toInt()
        ]
        // The TypedArray is handed back for reuse once the direction has been read.
        styledAttributes.recycle()
    }

    override fun onShown() {
        presenter.subscribe(this, direction)
    }

    override fun onHidden() {
        presenter.dispose()
    }

    fun setColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.underlyingPrice).setTextColor(color)
        priceTickIndicator.setColorFilter(color)
    }

    override fun setPriceWithArrowAnimation(newPrice: Price) {
        priceTickAnimator.showTick(newPrice.direction)
        findViewById<TextView>(R.id.underlyingPrice).apply {
            text = priceFormatter.format(newPrice.displayValue, monstrousTextSize, false)
        }
    }

}
