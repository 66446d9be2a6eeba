/*
 * Configures the priority drawer item for UPDATE_APP, which the controller places first in the
 * list.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R

internal object UpdateAppItemConfigurer : (PriorityDrawerItem) -> Unit {

    override fun invoke(item: PriorityDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.UPDATE_APP.identifier)
        item.withIcon(R.drawable.ic_update_24dp)
    }

}
