/*
 * Gives the support drawer item the SUPPORT_AND_COMMUNITY identifier and icon, whichever of the
 * two support titles the controller picks.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object SupportItemConfigurer : (PrimaryDrawerItem) -> Unit {

    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.SUPPORT_AND_COMMUNITY.identifier)
        item.withIcon(R.drawable.ic_help_24dp)
    }

}
