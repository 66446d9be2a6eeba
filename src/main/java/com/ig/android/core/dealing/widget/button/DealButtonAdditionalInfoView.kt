/*
 * A text view inside a buy or sell deal button that an injected presenter fills with extra info or
 * hides. It binds the presenter for its direction when shown and disposes it when hidden. Its
 * direction comes from its own attributes or from the enclosing DealTicketButton.
 */
package com.ig.android.core.dealing.widget.button

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.dealing.R
import javax.inject.Inject

class DealButtonAdditionalInfoView @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet,
                                                             defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr), AdditionalInfoView, VisibilityObserver {

    @Inject
    lateinit var presenter: AdditionalInfoPresenter

    private val ownDirection: ButtonDirection? = context.obtainStyledAttributes(attrs, R.styleable.DealTicketButton).run {
        // The attribute holds a string index into ButtonDirection.values(), so "0" is BUY and "1"
        // is SELL; the typed array is recycled after reading.
        getString(R.styleable.DealTicketButton_direction)?.let { ButtonDirection.values()[Integer.parseInt(it)] }.also { recycle() }
    }

    /**
     * The direction this view's attributes give, else that of the deal button it sits in: one
     * button layout serves both buttons, which carry the direction.
     */
    private val direction: ButtonDirection by lazy {
        // Walks up the parents to the nearest DealTicketButton. first() throws if there is none,
        // so the view must sit inside one when onShown first reads direction.
        ownDirection ?: generateSequence(parent) { it.parent }.filterIsInstance<DealTicketButton>().first().direction
    }

    override fun hide() {
        changeVisibility(false)
    }

    override fun showText(text: String) {
        // The view is made visible before its text is set.
        changeVisibility(true)
        setText(text)
    }

    override fun onShown() {
        presenter.bindView(this, direction)
    }

    override fun onHidden() {
        presenter.dispose()
    }
}
