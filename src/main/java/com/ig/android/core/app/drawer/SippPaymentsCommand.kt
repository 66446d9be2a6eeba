/*
 * Passes the navigator's openSippPayments to the drawer view's onContextReady, which decides when
 * to run it.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.navigation.AppNavigator

object SippPaymentsCommand {

    @JvmStatic
    fun navigate(appNavigator: AppNavigator, drawerView: NavigationDrawerView) {
        drawerView.onContextReady(appNavigator::openSippPayments)
    }
}
