/*
 * Hosts a tabbed deal ticket and acts as the passive view for DealingTabsPresenter. In
 * onViewCreated it injects its dependencies through the host activity's component. It then hands
 * the presenter the trade direction, instrument name, epic and initial screen read from the
 * activity. The presenter drives the UI back through the DealingTabsView methods, and page swipes
 * report the selected index to it. Presenter state is written to the saved bundle and restored
 * from it. The view is attached in onViewCreated and detached in onDestroyView.
 */
package com.ig.android.core.dealing.deal.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.viewpager.widget.ViewPager

import com.ig.android.core.base.BundleState
import com.ig.android.core.base.FragmentDecorator
import com.ig.android.core.base.changeTabsVisibility
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.dealing.DealingRestrictions
import com.ig.android.core.dealing.NewDealScreenNavigator
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.DealTicketAvailabilityValidationFragment
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.deal.DealingEventsFragment
import com.ig.android.core.dealing.deal.sliding.SlidableFragment
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.navigation.DealingNavigator
import com.ig.android.core.dealing.widget.setMarketStatusToolbarIcon
import com.ig.core.android.commons.view.hideKeyboard

import kotlinx.android.synthetic.main.fragment_dealing_tabs.*

import javax.inject.Inject

@Suppress("TooManyFunctions")
class DealingTabsFragment : SlidableFragment(), DealingTabsView, NewDealScreenNavigator {

    private lateinit var adapter: DealingTabsAdapter
    /**
     * Read from the host activity on every access, so the activity must implement
     * DealingDataContainer or this cast throws.
     */
    private val direction: DealDirection
        get() = (activity as DealingDataContainer).direction
    /**
     * Null until onCreateOptionsMenu runs; calls to setSettingsVisible before that only record the
     * flag, which is applied once the menu is inflated.
     */
    private var menu: Menu? = null
    private var settingsVisible: Boolean = false

    override fun setSettingsVisible(visible: Boolean) {
        settingsVisible = visible
        menu?.updateSettingsItem(visible)
    }

    @Inject
    lateinit var fragmentDecorator: FragmentDecorator

    @Inject
    lateinit var presenter: DealingTabsPresenter

    @Inject
    lateinit var titleProvider: DealingTabsTitleProvider

    @Inject
    lateinit var tabsProvider: DealingTabsProvider

    @Inject
    internal lateinit var navigator: DealingNavigator

    /**
     * Does nothing if the inflated menu has no settings item.
     */
    private fun Menu.updateSettingsItem(visible: Boolean) = findItem(R.id.item_deal_settings)?.run { isVisible = visible }

    override fun openDealSettings() = navigator.openDealSettings(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_dealing_tabs, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_deal_settings, menu)
        menu.updateSettingsItem(settingsVisible)
        this.menu = menu
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Child fragments are added only on first creation, because after recreation the child
        // fragment manager restores them and adding them again would duplicate them.
        if (savedInstanceState == null) {
            DealingEventsFragment.show(R.id.dealingEventsContainer, childFragmentManager)
            DealingStatusFragment.show(childFragmentManager)
            DealTicketAvailabilityValidationFragment.show(childFragmentManager)
        }
        // Must run before decorate and attachView, which use the injected fields.
        injectComponent()
        val container = activity as DealingDataContainer
        showTitle(container.instrumentName)
        fragmentDecorator.decorate(this, savedInstanceState)
        // The second argument tells the presenter whether this is a fresh start or a restore from
        // saved state.
        presenter.attachView(this, savedInstanceState == null, direction, container.instrumentName, container.epic, container.initialScreen, BundleState(savedInstanceState))
    }

    override fun showTitle(title: String) {
        marketName.text = title
    }

    override fun showTabs(tabs: List<DealingTab>, dealingRestrictions: DealingRestrictions, selectedTab: Int) {
        adapter = DealingTabsAdapter(childFragmentManager, resources, tabs, titleProvider, tabsProvider, dealingRestrictions)
        dealTabsPager.adapter = adapter
        // The pager already shows page 0 after the adapter is set, so only another index needs
        // applying.
        if (selectedTab != 0) {
            dealTabsPager.currentItem = selectedTab
        }
        // Registered after the initial selection, so restoring the selected tab does not call
        // presenter.selectTab.
        dealTabsPager.addOnPageChangeListener(PageChangeListener())
        tabLayout.setupWithViewPager(dealTabsPager)
    }

    override fun setProgressVisible(visible: Boolean) {
        dealTabsProgress.changeVisibility(visible)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes clicks on the settings item and leaves every other item to the superclass.
        return if (item.itemId == R.id.item_deal_settings) {
            presenter.onDealSettingsClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun setSelectedTab(index: Int) {
        dealTabsPager.currentItem = index
    }

    override fun setIconRes(iconRes: Int) = marketName.setMarketStatusToolbarIcon(iconRes, requireContext())

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(BundleState(outState))
    }

    override fun setErrorVisible(visible: Boolean) {
        // Shows the error screen by adding ErrorFragment into the content container and hides it
        // by removing the fragment.
        if (visible) {
            ErrorFragment.addFragment(childFragmentManager, R.id.content)
        } else {
            ErrorFragment.removeFragment(childFragmentManager)
        }
    }

    override fun setPagerVisible(visible: Boolean) {
        dealTabsPager.changeVisibility(visible)
    }

    override fun onDestroyView() {
        // The presenter is detached before the superclass tears down the view, so it stops
        // updating the view before the view goes away.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun setCloseIndicator(enabled: Boolean) {
        // Passing false leaves the current indicator as it is.
        if (enabled) {
            getActionBarOrNull()?.setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    /**
     * Requires the host activity to implement DealingComponentContainer.
     */
    private fun injectComponent() {
        (activity as DealingComponentContainer).dealingTabsInjector().injectDealingTabsFragment(this)
    }

    override fun onResume() {
        super.onResume()
        // Together with onPause, tells the presenter whether the screen is currently in the
        // foreground.
        presenter.onViewShown()
    }

    override fun onPause() {
        super.onPause()
        presenter.onViewHidden()
    }

    override fun setTabStripVisible(visible: Boolean) {
        tabLayout.changeTabsVisibility(visible, appBarLayout)
    }

    /**
     * Only page selection is forwarded, and the scroll callbacks are left empty.
     */
    private inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            presenter.selectTab(position)
        }
    }

    override fun openNewDealScreen() {
        // Navigating to a new deal resets this ticket to its initial screen instead of opening
        // another screen.
        presenter.resetToInitialScreen()
    }

    companion object {
        fun newInstance() = DealingTabsFragment()
        /**
         * Adds a new instance to the given container under the tag "dealingTabsFragment".
         */
        internal fun show(fragmentManager: FragmentManager, @IdRes id: Int) {
            val fragment = newInstance()
            fragmentManager.commit {
                add(id, fragment, "dealingTabsFragment")
            }
        }
    }
}
