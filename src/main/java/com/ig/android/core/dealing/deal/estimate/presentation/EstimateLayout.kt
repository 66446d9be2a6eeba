/*
 * Shows an estimate and a formatted cost as small end-aligned text, hidden until the presenter
 * supplies a value. Attaching to the window connects EstimatePresenter with the stop or limit
 * choice from findStopLimit, and detaching releases it. onShown and onHidden forward visibility so
 * the presenter can show or hide the estimate part. The presenter calls back through EstimateView,
 * choosing between a two-colour estimate/cost text and a cost-only text.
 */
package com.ig.android.core.dealing.deal.estimate.presentation

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.ValueToColorParser
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.stoplimit.findStopLimit
import javax.inject.Inject

class EstimateLayout @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) :
        AppCompatTextView(context, attrs, defStyleAttr), EstimateView, VisibilityObserver {

    @Inject
    lateinit var presenter: EstimatePresenter

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.tiny_text_size))
        gravity = GravityCompat.END
        // Stays GONE, taking no space, until the first showEstimate call.
        visibility = View.GONE
    }

    override fun showEstimate(estimate: String, costFormatted: String, signum: Int, withEstimate: Boolean) {
        val color = ValueToColorParser.colorForProfit(signum, context)
        if (withEstimate) {
            text = formatEstimate(estimate, costFormatted, color)
        } else {
            // Without the estimate, the text is the cost alone and all of it takes the sign
            // colour.
            text = costFormatted
            setTextColor(color)
        }
        visibility = View.VISIBLE
    }

    private fun formatEstimate(estimate: String, costFormatted: String, @ColorInt profitWithCurrencyColor: Int): SpannableString {
        // lineCount reflects the text laid out before this call, so a newline after the slash is
        // added only when the previous text already wrapped.
        val stringWithSlash = if (lineCount > 1) {
            SpannableString(estimate + " / " + "\n" + costFormatted)
        } else {
            SpannableString(estimate + " / " + costFormatted)
        }
        // For estimate "12.50", this span covers indices 0 to 6, "12.50 /", in the primary colour;
        // the space at index 7 keeps the view's own text colour.
        stringWithSlash.setSpan(ForegroundColorSpan(context.getColorFromAttribute(android.R.attr.textColorPrimary)),
                0,
                estimate.length + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The cost span starts at estimate.length + 3, index 8 in that example, and runs to the
        // end; in the wrapped form that index is the newline.
        stringWithSlash.setSpan(ForegroundColorSpan(profitWithCurrencyColor),
                estimate.length + 3,
                stringWithSlash.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return stringWithSlash
    }

    override fun setInvisible() {
        visibility = View.INVISIBLE
    }

    override fun onShown() {
        presenter.showValue()
    }

    override fun onHidden() {
        presenter.hideValue()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attach(this, findStopLimit(this))
        setTextColor(context.getColorFromAttribute(android.R.attr.textColorSecondary))
    }

    override fun onDetachedFromWindow() {
        presenter.detach()
        super.onDetachedFromWindow()
    }
}
