/*
 * Holds the callbacks the drawer controller drives: it hands over built items and badges, shows
 * headers, and runs navigation through onContextReady or onContextAvailable once a Context exists.
 */
package com.ig.android.core.app.drawer

import android.content.Context
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

interface NavigationDrawerView {

    fun updateApp()

    fun installApp()

    fun showAddFundsHeader()

    fun setItemBadge(itemId: Long, badgeText: String?)

    fun setDrawerItems(drawerItems: List<IDrawerItem<*, *>>)

    fun onContextAvailable(block: (Context) -> Unit)

    fun popBackStack()

    fun onContextReady(block: (Context) -> Unit)

    fun hideDrawer()

    fun showLogoutDialog()

    fun showCreateLiveAccountHeader()

}
