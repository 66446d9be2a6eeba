/*
 * Pager adapter that maps each position in a fixed list of tabs to a title string and a fragment
 * built for that tab.
 */
package com.ig.android.core.dealing.deal.tabs

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ig.android.core.dealing.DealingRestrictions

class DealingTabsAdapter(fragmentManager: FragmentManager,
                         private val resources: Resources,
                         private val tabs: List<DealingTab>,
                         private val titleProvider: DealingTabsTitleProvider,
                         private val tabProvider: DealingTabsProvider,
                         dealingRestrictions: DealingRestrictions) :
        FragmentPagerAdapter(fragmentManager) {

    private val restrictions = dealingRestrictions

    /**
     * The title provider gives a string resource id, which is resolved here against the supplied
     * Resources.
     */
    override fun getPageTitle(position: Int): CharSequence = resources.getString(
            titleProvider.getTabTitle(tabs[position]))

    /**
     * FragmentPagerAdapter keeps the fragments it has created, so a tab's fragment is normally
     * built only the first time its position is shown, with the restrictions passed in at that
     * time.
     */
    override fun getItem(position: Int): Fragment = tabProvider.createTabFragment(tabs[position], restrictions)

    override fun getCount() = tabs.size
}
