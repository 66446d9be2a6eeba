package com.zenmeria.android.accounts.dashboard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.isVisible
import com.ig.android.core.base.customviews.ExpandableViewAnimator
import com.zenmeria.android.accounts.R
import com.zenmeria.android.accounts.di.AccountsComponentHolder
import kotlinx.android.synthetic.main.balance_dashboard.*
import javax.inject.Inject

class BalanceDashboardFragment : PagerVisibilityAwareFragment(), BalanceDashboardView {

    @field:Inject lateinit var presenter: BalanceDashboardPresenter
    @field:Inject lateinit var viewAnimator: ExpandableViewAnimator

    /**
     * Read on first use so resources are only touched once the fragment is attached; the dimension
     * is truncated to whole pixels.
     */
    private val dashboardValuesHeight: Int by lazy {
        resources.getDimension(R.dimen.dashboard_values_height).toInt()
    }

    /**
     * Only injects the presenter and animator; it must run before presenter.attach in
     * onViewCreated, or the lateinit fields throw on first access.
     */
    private fun refreshVisibility() {
        AccountsComponentHolder.componentFor(this).injectBalanceDashboardFragment(this)
    }

    /**
     * Expands the [View] matching [R.id.dashboardValuesContainer] to its full height.
     */
    override fun setValuesExpanded(animated: Boolean) {
        // The animator draws the container to dashboardValuesHeight and turns dashboardActionIcon;
        // the last flag is false here and true on collapse.
        if (animated) {
            viewAnimator.expand(
                    dashboardValuesContainer,
                    dashboardValuesHeight,
                    dashboardActionIcon,
                    false)
        } else {
            // Without animation the height is set straight away, so a container an earlier
            // collapse left at another height still comes back at full size.
            dashboardValuesContainer.layoutParams.height = dashboardValuesHeight
            dashboardValuesContainer.changeVisibility(true)
        }
    }

    /**
     * Sets [R.id.secondValue] text.
     */
    override fun setSecondValue(value: String) {
        secondValue.text = value
    }

    /**
     * Sets [R.id.secondValueLabel] text [res].
     */
    override fun setSecondValueLabel(@StringRes res: Int) {
        secondValueLabel.setText(res)
    }

    /**
     * Shows `hide` action.
     */
    override fun showHideAction() {
        dashboardAction.text = getString(R.string.hide_balance)
        dashboardActionIcon.rotation = 180f
    }

    /**
     * Sets the PNL value to [R.id.dashboardPnlValue].
     */
    override fun setPnlValue(value: String) {
        dashboardPnlValue.text = value
    }

    /**
     * Shows `show` action.
     */
    override fun showShowAction() {
        dashboardAction.text = getString(R.string.show_balance)
        dashboardActionIcon.rotation = 0f
    }

    /**
     * Sets first value held in [R.id.firstValue].
     */
    override fun setFirstValue(value: String) {
        firstValue.text = value
    }

    /**
     * Shows or hides the [R.id.demoAccountIndicator].
     * @param visible Whether the indicator is shown.
     */
    override fun setDemoIndicatorVisible(visible: Boolean) {
        demoAccountIndicator.changeVisibility(visible)
    }

    /**
     * Collapses the expandable part of the view.
     * @param animated If it should be animated.
     */
    override fun setValuesVisible(animated: Boolean) {
        if (animated) {
            viewAnimator.collapse(
                    dashboardValuesContainer,
                    dashboardValuesHeight,
                    dashboardActionIcon,
                    true)
        } else {
            // Only visibility changes here; the layout height is left as is and set again on
            // expand.
            dashboardValuesContainer.changeVisibility(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.balance_dashboard, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to finish before the presenter is used on the next line.
        refreshVisibility()
        presenter.attach(this)
        dashboardContainer.setOnClickListener {
            // Passes the current visibility, not the stored preference, so the toggle follows what
            // is on screen; the presenter flips it.
            presenter.toggleExpanded(isVisible(dashboardValuesContainer))
        }
    }

    /**
     * Pauses the streamer.
     */
    override fun dispatchHidden() {
        super.dispatchHidden()
        // Pauses streaming while this page is hidden in the pager; the stream is stopped only in
        // onDestroyView.
        presenter.pause()
    }

    /**
     * Restores the dashboard state and resumes the streamer when expanded.
     */
    override fun dispatchShown() {
        super.dispatchShown()
        // The presenter reapplies the stored expanded state without animation and resumes the
        // stream only when expanded.
        presenter.resume()
    }

    override fun onDestroyView() {
        // Detach runs before super so the presenter drops its view while the synthetic view
        // references are still valid.
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * Sets the third value in [R.id.thirdValue].
     */
    override fun setThirdValue(value: String) {
        thirdValue.text = value
    }

    /**
     * Sets the account name text in [R.id.accountName].
     */
    override fun setAccountName(name: String) {
        accountName.text = name
    }

    /**
     * Sets the first value label text to [res].
     */
    override fun setFirstValueLabel(@StringRes res: Int) {
        firstValueLabel.setText(res)
    }

    /**
     * Sets the third value label text to [res].
     */
    override fun setThirdValueLabel(@StringRes res: Int) {
        thirdValueLabel.setText(res)
    }
}
