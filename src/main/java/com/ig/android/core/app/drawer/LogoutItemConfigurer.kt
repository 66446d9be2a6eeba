package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

/**
 * Besides identifier and icon, this is the only configurer here that also makes its item
 * unselectable.
 */
internal object LogoutItemConfigurer : (PrimaryDrawerItem) -> Unit {

    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.LOGOUT.identifier)
        item.withIcon(R.drawable.ic_logout_24dp)
        item.withSelectable(false)
    }

}
