/*
 * A self-styled badge that shows the market spread. It subscribes its presenter when
 * VisibilityObserver reports it shown and unsubscribes when hidden, so rates are only consumed
 * while it is visible. attrs is non-null, so construction needs an AttributeSet.
 */
package com.ig.android.core.dealing.deal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.applyTextAppearance
import com.ig.android.core.dealing.R
import javax.inject.Inject

class SpreadTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr), VisibilityObserver, SpreadView {

    @Inject
    lateinit var presenter: SpreadTextViewPresenter

    /**
     * Text is centred with a minimum width and a spread background, so short values still render
     * as a fixed badge.
     */
    init {
        gravity = Gravity.CENTER
        minWidth = resources.getDimensionPixelSize(R.dimen.spacing_32)
        applyTextAppearance(context, R.style.Overline)
        background = ContextCompat.getDrawable(context, R.drawable.spread_background)
        // Without font padding, the small vertical padding set below defines the badge height.
        includeFontPadding = false

        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.spacing_4)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.spacing_1)
        setPadding(horizontalPadding, verticalPadding,
                horizontalPadding, verticalPadding)

    }

    override fun setSpreadValue(value: String) {
        text = value
    }

    /**
     * The presenter must be injected before the first onShown, or the lateinit access throws.
     */
    override fun onShown() {
        presenter.subscribe(this)
    }

    override fun onHidden() {
        presenter.unsubscribe()
    }
}
