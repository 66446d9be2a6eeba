package com.ig.android.core.app.presentation

import com.ig.android.core.base.HomeTabType

/**
 * The home screen as its presenter sees it.
 */
interface HomeView {
    fun showTab(tab: HomeTabType)
    fun selectTab(tab: HomeTabType)
    fun setAccountBadgeVisible(visible: Boolean)
    fun openInitialScreen()
}
