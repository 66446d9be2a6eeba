/*
 * Shows one side of an underlying price as single-line text. The side comes from the direction XML
 * attribute. When the view is shown, it subscribes the injected presenter with itself and that
 * side. When hidden, it disposes the presenter, so prices only arrive while the view is visible.
 */
package com.ig.android.core.dealing.deal.create.knockout

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.widget.button.ButtonDirection
import com.ig.android.core.dealing.widget.button.KnockoutUnderlyingPricePresenter
import com.ig.android.core.dealing.widget.button.PriceView
import com.ig.android.core.instruments.data.Price
import javax.inject.Inject

class UnderlyingPriceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), PriceView, VisibilityObserver {

    @Inject lateinit var presenter: KnockoutUnderlyingPricePresenter

    private val direction: ButtonDirection

    init {
        maxLines = 1
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.UnderlyingPriceTextView)
        // The attribute is read as a string, parsed to an integer and used as an index into
        // ButtonDirection values, so "0" picks the first constant; a missing, non-numeric or
        // out-of-range value throws during inflation.
        val optionDirection = ButtonDirection.values()[attributes.getString(R.styleable.UnderlyingPriceTextView_direction)!!.toInt()]
        direction = optionDirection
        attributes.recycle()
    }

    override fun onShown() {
        presenter.subscribe(this, direction)
    }

    override fun onHidden() {
        presenter.dispose()
    }

    override fun setPriceWithArrowAnimation(price: Price) {
        text = price.displayValue
    }
}
