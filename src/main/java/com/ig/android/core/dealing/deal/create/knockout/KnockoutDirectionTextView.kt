/*
 * Single-line, all-caps text view that acts as the KnockoutDirectionView. Its presenter is bound
 * when the view attaches to a window and disposed when it detaches, so the market detail is read
 * again on each attach.
 */
package com.ig.android.core.dealing.deal.create.knockout

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.ig.android.core.base.getColorFromAttribute
import com.ig.core.android.commons.view.setDrawables
import javax.inject.Inject

/**
 * Label showing the direction of a knockout market.
 */
class KnockoutDirectionTextView
/**
 * Generates the overloaded constructors that XML inflation calls.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), KnockoutDirectionView {

    init {
        maxLines = 1
        isAllCaps = true
    }

    // Must be injected before the view attaches, or the lateinit access in onAttachedToWindow
    // throws.
    @Inject
    lateinit var presenter: KnockoutDirectionPresenter

    override fun setKnockoutDirectionLabelText(@StringRes text: Int) {
        this.text = context.getString(text)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.bind(this)
    }

    override fun onDetachedFromWindow() {
        // Stops the presenter's subscription before the view leaves the window.
        presenter.dispose()
        super.onDetachedFromWindow()
    }

    override fun setKnockoutDirectionLabelCompoundDrawable(@DrawableRes drawableRes: Int) {
        setDrawables(right = drawableRes)
    }

    // The argument is a theme attribute id, not a colour, so it is resolved through this view's
    // context.
    override fun setKnockoutDirectionLabelTextColor(@AttrRes colorAttrRes: Int) {
        setTextColor(context.getColorFromAttribute(colorAttrRes))
    }
}
