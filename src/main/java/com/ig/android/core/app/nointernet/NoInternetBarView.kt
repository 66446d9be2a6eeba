/*
 * Android view for the no-internet bar that hands its lifecycle to NoInternetBarPresenter:
 * attaching to a window starts listening for connection changes, and detaching stops it. The
 * presenter calls show, hide and setRestrictionBarVisible, which switch this view between VISIBLE
 * and GONE and update a restriction bar found through the grandparent view.
 */
package com.ig.android.core.app.nointernet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ig.android.core.app.IgApplication
import com.ig.android.core.app.R
import com.ig.android.core.base.changeVisibility
import javax.inject.Inject

/** View to visualize the 'No internet connection' bar. */
class NoInternetBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BarView {

    @Inject
    lateinit var presenter: NoInternetBarPresenter

    init {
        inflate(context, R.layout.layout_no_internet_bar, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Starts GONE until the presenter reports the first status.
        hide()
        IgApplication.appComponent().inject(this)
    }

    override fun onAttachedToWindow() {
        presenter.attach(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        presenter.detach()
        super.onDetachedFromWindow()
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    override fun hide() {
        visibility = View.GONE
    }

    override fun setRestrictionBarVisible(isVisible: Boolean) {
        // Looks up restrictionBarContainer from the grandparent and passes it the inverted flag,
        // so isVisible true gives false. Nothing happens when either parent is missing or the id
        // is not found.
        parent?.parent?.let {
            if (it is View) {
                it.findViewById<View>(R.id.restrictionBarContainer)?.let { restrictionBarContainer ->
                    restrictionBarContainer.changeVisibility(!isVisible)
                }
            }
        }
    }
}
