/*
 * Gives a drawer item the ADD_ACCOUNT identifier and its icon; the controller applies it only when
 * the menu set holds ADD_ACCOUNT.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object AddAccountItemConfigurer : (PrimaryDrawerItem) -> Unit {

    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.ADD_ACCOUNT.identifier)
        item.withIcon(R.drawable.ic_add_circle_outline_24dp)
    }

}
