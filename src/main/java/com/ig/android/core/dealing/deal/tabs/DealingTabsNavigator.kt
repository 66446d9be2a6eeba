package com.ig.android.core.dealing.deal.tabs

/**
 * Navigation targets reachable from the dealing tabs screen.
 */
interface DealingTabsNavigator {
    fun openSettings()
    fun openMarket()
    fun goBack()
    fun openHelp()
}
