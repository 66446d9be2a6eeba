/*
 * Passes the navigator's openAddableAccounts to the drawer view's onContextAvailable, which
 * decides when to run it.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.navigation.AppNavigator

object AddAccountCommand {

    @JvmStatic
    fun navigate(appNavigator: AppNavigator, drawerView: NavigationDrawerView) {
        drawerView.onContextAvailable(appNavigator::openAddableAccounts)
    }
}
