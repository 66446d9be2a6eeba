/*
 * Calls updateApp on the drawer view directly and leaves the navigator argument unused.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.navigation.AppNavigator

object UpdateAppCommand {

    @JvmStatic
    fun navigate(appNavigator: AppNavigator, drawerView: NavigationDrawerView) {
        drawerView.updateApp()
    }
}
