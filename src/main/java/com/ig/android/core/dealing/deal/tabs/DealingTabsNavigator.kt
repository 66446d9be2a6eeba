/*
 * Declares navigation to the edit, close, create-position and create-order tabs.
 */
package com.ig.android.core.dealing.deal.tabs

interface DealingTabsNavigator {
    fun openEditPositionTab()
    fun openClosePositionTab()
    fun openCreatePositionTab()
    fun openCreateOrderTab()
}
