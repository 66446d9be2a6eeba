/*
 * Stateless singleton function: passes the view a reference to openInbox, bound to the given
 * navigator, through onContextReady.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.navigation.AppNavigator

object InboxItem : (AppNavigator, NavigationDrawerView) -> Unit {

    override fun invoke(
        navigator: AppNavigator,
        view: NavigationDrawerView,
    ) {
        view.onContextReady(navigator::openInbox)
    }
}
