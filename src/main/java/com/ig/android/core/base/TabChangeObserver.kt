package com.ig.android.core.base

/**
 * Notified when the selected home tab changes.
 */
interface TabChangeObserver {

    /**
     * Called with the newly selected tab.
     */
    fun onTabChanged(tab: HomeTabType)
}
