/*
 * Hosts the MTF deal ticket screen and puts one of two child screens inside it, chosen by the
 * MtfDealScreen passed to newInstance. When the view is created, the fragment injects its
 * presenter, decorates itself and shows the instrument name. On a first creation it also adds the
 * status child and, for ORDER_SCREEN only, the availability validation child. It then binds the
 * presenter, which drives progress, error and content through the MtfDealParentView callbacks
 * until onDestroyView unbinds it. The chart menu item asks the presenter for market details, and
 * the presenter calls back openFullscreenChart.
 */
package com.ig.android.core.dealing.deal.mtf.deal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.ig.android.core.base.FragmentArgsDelegate
import com.ig.android.core.base.FragmentDecorator
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.error.ErrorFragmentType
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.DealTicketAvailabilityValidationFragment
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.deal.chart.presentation.FullscreenDealingChartActivity
import com.ig.android.core.dealing.deal.mtf.deal.order.create.MtfCreateOrderFragment
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfOrderFragment
import com.ig.android.core.dealing.deal.sliding.SlidableFragment
import com.ig.android.core.dealing.deal.tabs.DealingStatusFragment
import com.ig.android.core.dealing.di.DealingComponentContainer
import javax.inject.Inject

class MtfDealParentFragment : SlidableFragment(), MtfDealParentView {

    /**
     * Reads the screen from the arguments under KEY_SCREEN. The !! and valueOf mean that reading
     * this on a fragment built without newInstance throws.
     */
    private val screenDelegate = FragmentArgsDelegate.create<MtfDealScreen> {
        MtfDealScreen.valueOf(getString(KEY_SCREEN)!!)
    }

    private val screen by screenDelegate

    /**
     * Bundle.getBoolean returns false when the key is absent.
     */
    private val openedFromPositionsDelegate = FragmentArgsDelegate.create { getBoolean(KEY_OPENED_FROM_POSITIONS) }

    private val openedFromPositions: Boolean by openedFromPositionsDelegate

    @Inject
    lateinit var presenter: MtfDealParentPresenter

    @Inject
    lateinit var fragmentDecorator: FragmentDecorator

    private fun injectDependencies() {
        // The host activity must implement DealingComponentContainer, or this cast throws.
        val injector = (activity as DealingComponentContainer).mtfDealInjector()
        injector.injectMtfDealParentFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_mtf_deal_parent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, so presenter and fragmentDecorator can be used only after this
        // step; it must stay ahead of decorate and bind.
        injectDependencies()
        fragmentDecorator.decorate(this, savedInstanceState)
        bindMarketName()
        // After recreation the fragment manager restores these child fragments itself, so adding
        // them again would create duplicates.
        if (savedInstanceState == null) {
            DealingStatusFragment.show(childFragmentManager)
            if (screen == MtfDealScreen.ORDER_SCREEN) {
                DealTicketAvailabilityValidationFragment.show(childFragmentManager)
            }
        }
        // Bound last so that view callbacks from the presenter find the layout and child fragments
        // ready.
        presenter.bind(this)
    }

    override fun onDestroyView() {
        // Unbinding first drops the presenter's view reference and subscriptions before the views
        // are torn down.
        presenter.unbind()
        super.onDestroyView()
    }

    private fun bindMarketName() {
        val marketNameText = requireView().findViewById<TextView>(R.id.marketName)
        // The host activity must also implement DealingDataContainer.
        marketNameText.text = (activity as DealingDataContainer).instrumentName
        getActionBarOrNull()?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    /**
     * The error fragment goes into R.id.content, the same container the screen content uses.
     */
    override fun showError(errorType: ErrorFragmentType) =
            ErrorFragment.addFragment(childFragmentManager, R.id.content, errorType)

    override fun hideError() = ErrorFragment.removeFragment(childFragmentManager)

    override fun showProgress(show: Boolean) = requireView().findViewById<ProgressBar>(R.id.progressBar).changeVisibility(show)

    override fun openFullscreenChart(epic: String) {
        val activity = activity!!
        startActivity(FullscreenDealingChartActivity.createIntent(activity, epic))
    }

    /**
     * The "content" tag makes this call idempotent: showing twice adds one fragment, and hiding
     * with nothing shown returns early.
     */
    override fun showScreenContent(show: Boolean) {
        if (show) {
            if (childFragmentManager.hasFragmentByTag("content")) return
            // The when is exhaustive over both MtfDealScreen values, so adding a value forces a
            // branch here.
            val fragment = when (screen) {
                MtfDealScreen.CREATE_ORDER_SCREEN -> MtfCreateOrderFragment.newInstance(openedFromPositions)
                MtfDealScreen.ORDER_SCREEN -> MtfOrderFragment.create()
            }
            // replace removes whatever fragments currently sit in R.id.content before adding the
            // new one.
            childFragmentManager.beginTransaction().replace(R.id.content, fragment, "content").commit()
        } else {
            val contentFragment = childFragmentManager.findFragmentByTag("content") ?: return
            childFragmentManager.beginTransaction().remove(contentFragment).commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_mtf_deal, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The chart item does not open the chart directly; the presenter first fetches market details
     * and then calls openFullscreenChart.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == R.id.item_chart) {
                presenter.subscribeToMarketDetails()
                true
            } else {
                super.onOptionsItemSelected(item)
            }

    companion object {
        /**
         * Copies any existing arguments (an empty bundle on a fresh instance) and adds the two
         * keys read by the delegates above.
         */
        fun newInstance(mtfDealScreen: MtfDealScreen, openedFromPositions: Boolean): MtfDealParentFragment {
            return MtfDealParentFragment().apply {
                arguments = Bundle(arguments ?: Bundle.EMPTY).also {
                    it.putString(KEY_SCREEN, mtfDealScreen.name)
                    it.putBoolean(KEY_OPENED_FROM_POSITIONS, openedFromPositions)
                }
            }
        }

        private const val KEY_SCREEN = "key_screen"
        private const val KEY_OPENED_FROM_POSITIONS = "key_opened_from_positions"
    }
}
