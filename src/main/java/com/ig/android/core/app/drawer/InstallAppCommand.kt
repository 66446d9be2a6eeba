package com.ig.android.core.app.drawer

import com.ig.android.core.app.navigation.AppNavigator

object InstallAppCommand {

    @JvmStatic
    fun navigate(appNavigator: AppNavigator, drawerView: NavigationDrawerView) {
        // The drawer view installs the downloaded update itself, without the navigator.
        drawerView.installApp()
    }
}
