/*
 * Lets observers register for home tab changes and read the current tab type.
 */
package com.ig.android.core.base

interface HomeTabChangedObservable {
    fun addTabChangedObserver(observer: TabChangeObserver)
    fun getTabType(): HomeTabType
}
