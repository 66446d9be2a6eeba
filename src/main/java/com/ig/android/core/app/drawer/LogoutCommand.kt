package com.ig.android.core.app.drawer

import com.ig.android.core.app.navigation.AppNavigator

object LogoutCommand {
    @JvmStatic
    fun navigate(appNavigator: AppNavigator, drawerView: NavigationDrawerView) {
        // This only shows the logout dialog; the navigator is not used at all here.
        drawerView.showLogoutDialog()
    }
}
