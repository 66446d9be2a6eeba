/*
 * Feeds the pager one MyAccountsListFragment per visible tab. setData rebuilds the tab list and
 * notifies the pager, and each page title comes from its tab's string resource.
 */
package com.ig.legacy.myaccounts.presentation

import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyAccountsPagerAdapter(fm: FragmentManager, private val resources: Resources) : FragmentPagerAdapter(fm) {
    private val accountsTabList: ArrayList<MyAccountsTitledTab> = arrayListOf()

    override fun getPageTitle(position: Int): CharSequence = resources.getString(
        accountsTabList[position].titleId
    )

    override fun getItem(position: Int): Fragment =
        MyAccountsListFragment.newInstance(accountsTabList[position].tab)

    override fun getCount(): Int = accountsTabList.size

    fun setData(tabs: List<MyAccountsTab>) {
        accountsTabList.clear()

        // Looping over the enum rather than the input keeps tabs in declaration order, adds each
        // at most once and drops requested tabs that have no titled entry.
        MyAccountsTitledTab.values().forEach { tab ->
            if (tabs.contains(tab.tab)) accountsTabList.add(tab)
        }
        notifyDataSetChanged()
    }
}
