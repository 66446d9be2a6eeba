/*
 * Tags a drawer item with the FIND_MARKETS identifier, which toNavigationItem later turns back
 * into a DrawerNavigationItem, and sets its icon.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object FindMarketsItemConfigurer : (PrimaryDrawerItem) -> Unit {

    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.FIND_MARKETS.identifier)
        item.withIcon(R.drawable.ic_magnify_24dp)
    }

}
