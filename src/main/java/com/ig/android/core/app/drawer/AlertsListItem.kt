/*
 * Stateless singleton function: passes the view a reference to openAlertsList, bound to the given
 * navigator, through onContextReady.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.navigation.AppNavigator

object AlertsListItem : (AppNavigator, NavigationDrawerView) -> Unit {

    override fun invoke(
        navigator: AppNavigator,
        view: NavigationDrawerView,
    ) {
        view.onContextReady(navigator::openAlertsList)
    }
}
