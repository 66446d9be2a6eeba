/*
 * Custom view that inflates a margin layout and hands itself to an injected presenter while
 * attached to a window. The presenter calls back to show a status message, a calculated result or
 * a hidden state. Window attach and detach start and stop that link, and visibility callbacks are
 * forwarded so the presenter can pause updates. Subclasses change the layout resource, the account
 * rule for showing margin and individual display steps.
 */
package com.ig.android.core.dealing.deal.margin.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_margin.view.*

open class MarginLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MarginView, VisibilityObserver {
    // Both injected fields must be set before the view is attached, because onAttachedToWindow
    // reads them; a lateinit read before injection throws.
    @Inject
    lateinit var presenter: MarginPresenter
    @Inject
    lateinit var accountInfoProvider: DealingAccountInfoProvider

    override fun showCalculating() {
        showStatus(R.string.calculating)
    }

    override fun hideMargin(visibility: Int) {
        this.changeVisibility(false, visibility)
    }

    // The values container goes INVISIBLE rather than GONE, so it keeps its space and the layout
    // does not jump when results replace the status.
    protected fun showStatus(@StringRes message: Int) {
        this.changeVisibility(true)
        marginValuesContainer.changeVisibility(false, View.INVISIBLE)
        marginStatus.changeVisibility(true)
        marginStatus.setText(message)
    }

    override fun showApplies() {
        showStatus(R.string.margin_applies)
    }

    override fun showResult(calculationResult: MarginCalculationResult) {
        this.changeVisibility(true)
        marginStatus.changeVisibility(false)
        marginValuesContainer.changeVisibility(true)

        marginLabel.text = calculationResult.label
        primaryValueText.setValueText(calculationResult.primaryValue)
        secondaryValueText.setValueText(calculationResult.secondaryValue)
    }

    // Empty text hides the row instead of showing a blank line, following the formatter's
    // empty-string convention.
    private fun TextView.setValueText(text: String) {
        if ("" != text) {
            this.changeVisibility(true)
            this.text = text
        } else
            this.changeVisibility(false)
    }

    // By default margin is shown for every account type except Options; subclasses override this
    // rule.
    open fun shouldShowMargin(): Boolean {
        return accountInfoProvider.accountType != AccountType.Options
    }

    @LayoutRes
    open fun getLayoutRes() = R.layout.view_margin

    // The init block calls the open getLayoutRes while the base class is still being built, so an
    // override must not depend on state set in its own subclass.
    init {
        inflate(context, getLayoutRes(), this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The decision to observe at all is made once per attach.
        presenter.attach(this, shouldShowMargin())
    }

    override fun onDetachedFromWindow() {
        // The presenter is detached before super so that no callbacks reach a view that is leaving
        // the window.
        presenter.detach()
        super.onDetachedFromWindow()
    }

    override fun onShown() {
        presenter.setVisible()
    }

    override fun onHidden() {
        presenter.setHidden()
    }
}
