/*
 * Operations a dealing tabs screen exposes: showing or hiding its error, pager, progress, settings
 * and tab strip, listing tabs, selecting one, and setting the title, icon and close indicator.
 */
package com.ig.android.core.dealing.deal.tabs

import androidx.annotation.DrawableRes
import com.ig.android.core.dealing.DealingRestrictions

interface DealingTabsView {

    fun setErrorVisible(visible: Boolean)

    /**
     * Takes the same DealingRestrictions that DealingTabsProvider.createTabFragment uses to decide
     * whether to show error fragments.
     */
    fun showTabs(tabs: List<DealingTab>, dealingRestrictions: DealingRestrictions, initialTabIndex: Int)

    fun setSelectedTab(tabIndex: Int)

    fun showTitle(title: String)

    fun setIconRes(@DrawableRes drawableRes: Int)

    fun setCloseIndicator(enabled: Boolean)

    fun hideKeyboard()

    fun openDealSettings()

    fun setPagerVisible(visible: Boolean)

    fun setProgressVisible(visible: Boolean)

    fun setSettingsVisible(visible: Boolean)

    fun setTabStripVisible(visible: Boolean)
}
