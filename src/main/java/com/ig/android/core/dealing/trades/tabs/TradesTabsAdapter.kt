/*
 * Pages the given trade tabs into fragments in list order. Each tab title is built from a stored
 * count when that tab has a count format. Counts are set or cleared per tab.
 */
package com.ig.android.core.dealing.trades.tabs

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

internal class TradesTabsAdapter(
    fragmentManager: FragmentManager,
    private val resources: Resources,
    private val tabs: List<TradeTab>
) : FragmentPagerAdapter(fragmentManager) {
    
    private val tabCounts = mutableMapOf<TradeTab, Int?>()
    
    override fun getPageTitle(position: Int): CharSequence {
        val tab = tabs[position]
        val count = tabCounts[tab]
        // Both values must be non-null. For example, ORDERS with a count of 3 formats
        // orders_format with 3, while CLOSED or a cleared count falls back to the plain title.
        return if (count != null && tab.formatTitleId != null) {
            resources.getString(tab.formatTitleId, count)
        } else {
            resources.getString(tab.titleId)
        }
    }
    
    override fun getItem(position: Int): Fragment {
        // The factory is invoked here, so every call gives a new fragment instance.
        return tabs[position].fragment()
    }
    
    override fun getCount(): Int {
        return tabs.size
    }
    
    fun setOrdersCount(count: Int) {
        tabCounts += TradeTab.ORDERS to count
    }
    
    fun clearOrdersCount() {
        tabCounts[TradeTab.ORDERS] = null
    }
    
    fun setPositionsCount(count: Int) {
        tabCounts += TradeTab.POSITIONS to count
    }
    
    fun clearPositionsCount() {
        tabCounts[TradeTab.POSITIONS] = null
    }
    
}
