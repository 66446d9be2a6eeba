/*
 * Callback interface through which MyAccountsTabsPresenter shows tabs and hides the tab bar.
 */
package com.ig.legacy.myaccounts.presentation

interface MyAccountsTabsView {
    fun showTabs(tabs: List<MyAccountsTab>)
    fun hideTabBar()
}
