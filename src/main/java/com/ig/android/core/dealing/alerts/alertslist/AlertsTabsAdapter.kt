/*
 * Pager adapter with one page per AlertScreen entry, in list order. Each page title comes from the
 * entry's string resource, and each page comes from calling the entry's fragment function whenever
 * getItem is asked.
 */
package com.ig.android.core.dealing.alerts.alertslist

import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class AlertsTabsAdapter(fragmentManager: FragmentManager,
                        private val resources: Resources,
                        private val tabs: List<AlertScreen>)
    : FragmentPagerAdapter(fragmentManager) {

    override fun getPageTitle(position: Int): CharSequence = resources.getString(tabs[position].titleId)

    override fun getItem(position: Int): Fragment = tabs[position].fragment.invoke()

    override fun getCount(): Int = tabs.size
}
