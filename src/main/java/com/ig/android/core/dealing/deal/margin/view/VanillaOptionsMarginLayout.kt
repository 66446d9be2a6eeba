/*
 * Options variant of the margin view, shown only for Options accounts in vanilla-option mode. It
 * adds a currency label beside the secondary value. Hiding keeps the view in place with a dash
 * placeholder unless the caller asks for GONE.
 */
package com.ig.android.core.dealing.deal.margin.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.tabs.Mode

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_options_margin.view.*

class VanillaOptionsMarginLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MarginLayout(context, attrs, defStyleAttr) {

    override fun getLayoutRes(): Int = R.layout.view_options_margin

    // Injected with the base fields; it is read only in shouldShowMargin, which runs at attach
    // time.
    @Inject
    lateinit var mode: Mode

    override fun showCalculating() {
        super.showCalculating()
        secondaryValueLabel.changeVisibility(false)
    }

    // GONE removes the whole view. Any other visibility keeps it on screen with a dash as the
    // primary value and both secondary pieces hidden.
    override fun hideMargin(visibility: Int) {
        if (visibility == View.GONE) {
            this.changeVisibility(false)
        } else {
            primaryValueText.text = "\u2014"
            secondaryValueText.changeVisibility(false)
            secondaryValueLabel.changeVisibility(false)
        }
    }

    override fun showResult(calculationResult: MarginCalculationResult) {
        super.showResult(calculationResult)
        // The currency label appears only when both the value and its currency are non-empty, so a
        // dropped secondary row leaves no orphan label.
        if (calculationResult.secondaryValue.isNotEmpty() && calculationResult.secondaryCurrency.isNotEmpty()) {
            secondaryValueLabel.changeVisibility(true)
            secondaryValueLabel.text = "(${calculationResult.secondaryCurrency})"
        } else {
            secondaryValueLabel.changeVisibility(false)
        }
    }

    override fun showApplies() {
        showStatus(R.string.options_margin_applies)
    }

    // This narrows the base rule, which hides margin for Options accounts, to Options accounts in
    // vanilla-option mode.
    override fun shouldShowMargin(): Boolean {
        return accountInfoProvider.accountType == AccountType.Options && mode.isVanillaOption
    }
}
