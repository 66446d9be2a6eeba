/*
 * Configures the priority (not primary) drawer item shown for INSTALL_APP with its identifier and
 * icon.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R

internal object InstallAppItemConfigurer : (PriorityDrawerItem) -> Unit {

    override fun invoke(item: PriorityDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.INSTALL_APP.identifier)
        item.withIcon(R.drawable.ic_install_24dp)
    }

}
