/*
 * An accent-coloured text view with a browser icon that stays hidden until a KID url arrives, then
 * shows a clickable link. The presenter's subscription follows window attachment. The presenter
 * must be injected before the view reaches a window, or the lateinit access throws.
 */
package com.ig.android.core.dealing.deal.mtf.deal.kid

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.fromHtmlCompat
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.base.makeLinksClickable
import com.ig.android.core.base.stripUnderlines
import com.ig.android.core.dealing.R
import com.ig.core.android.commons.view.setDrawables
import javax.inject.Inject

class KidUrlLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    /**
     * Optional callback, invoked after each showKid has made the link visible.
     */
    var onShownListener: (() -> Unit)? = null

    @Inject
    lateinit var presenter: KidUrlLinkPresenter

    init {
        setTextColor(context.getColorFromAttribute(R.attr.colorAccent))
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.spacing_4)
        setDrawables(right = R.drawable.ic_open_in_browser_20dp)
        visibility = View.GONE
    }

    fun showKid(kidUrl: String) {
        // For a url U this builds an anchor with href U around the localized kid label, and
        // fromHtmlCompat turns it into a link span.
        val linkedText = "<a href=\"" + kidUrl + "\">" + getResources().getString(R.string.kid) + "</a>"
        text = fromHtmlCompat(linkedText)
        this.makeLinksClickable()
        this.stripUnderlines()
        this.changeVisibility(true)
        onShownListener?.invoke()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attach(this)
    }

    override fun onDetachedFromWindow() {
        // Detaches before super so the subscription ends while the view is still attached.
        presenter.detach()
        super.onDetachedFromWindow()
    }
}
