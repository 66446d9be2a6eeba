/*
 * Custom header view that shows an instrument name, a strike level and a direction label, with an
 * optional info icon, and implements the view interface that MtfHeaderLabelsPresenter drives. At
 * construction it inflates its layout and sets the icon's visibility from the withInfoIcon
 * attribute. When attached to a window it injects its presenter and binds to it. On detach it
 * disposes the presenter, so presenter is only usable between those two callbacks. Icon taps go
 * back to the presenter, which calls navigateToTurboInfo to open a dialog.
 */
package com.ig.android.core.dealing.deal.mtf.deal

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.getActivity
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.base.getFragmentActivity
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.mtf.deal.info.TurboInfoDialogFragment
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.core.android.commons.view.setDrawables
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_mtf_header_labels.view.*

class MtfHeaderLabels
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MtfHeaderLabelsView {
    // Set by injectDependencies on attach; reading it earlier throws because it is lateinit.
    @Inject
    lateinit var presenter: MtfHeaderLabelsPresenter

    override fun turboInfoIconClicks(): Observable<Unit> = turboInfoIcon.debouncedClicks()

    override fun setDirectionLabel(
        @StringRes textRes: Int,
        @AttrRes colorAttrRes: Int,
        @IdRes iconRes: Int
    ) {
        directionLabel.setText(textRes)
        // The colour comes from a theme attribute resolved through the label's own context, so the
        // current theme decides the actual colour.
        directionLabel.context.getColorFromAttribute(colorAttrRes).let {
            directionLabel.setTextColor(it)
        }
        // Only the right-hand drawable is set.
        directionLabel.setDrawables(right = iconRes)
    }

    override fun navigateToTurboInfo() {
        // The view's context must lead to a FragmentActivity, otherwise the non-null assertion
        // throws.
        TurboInfoDialogFragment.show(getFragmentActivity(context)!!.supportFragmentManager)
    }

    init {
        LinearLayout.inflate(context, R.layout.view_mtf_header_labels, this)
        orientation = VERTICAL
        // Reads the custom withInfoIcon attribute, which defaults to false, and recycles the typed
        // array straight after the single read.
        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.MtfHeaderLabels)
        val withInfoIcon = attrsArray.getBoolean(R.styleable.MtfHeaderLabels_withInfoIcon, false)
        attrsArray.recycle()
        turboInfoIcon.changeVisibility(withInfoIcon)
    }

    // Assumes the hosting activity implements DealingComponentContainer, otherwise the cast
    // throws.
    private fun injectDependencies() {
        (getActivity(context) as DealingComponentContainer).mtfDealInjector().injectMtfHeaderLabels(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Injection must come before bind, because bind is called on the lateinit presenter.
        injectDependencies()
        presenter.bind(view = this)
    }

    override fun onDetachedFromWindow() {
        // Ends the presenter's subscriptions as the view leaves the window, before the superclass
        // detach runs.
        presenter.dispose()
        super.onDetachedFromWindow()
    }

    override fun setInstrumentName(value: String) {
        instrumentName.text = value
    }

    override fun setStrikeLevel(value: String) {
        // The strike level is shown in the koLevel view.
        koLevel.text = value
    }
}
