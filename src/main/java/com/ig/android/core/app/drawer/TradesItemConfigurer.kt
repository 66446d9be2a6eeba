/*
 * Sets the TRADES identifier and icon on a drawer item; the controller adds it when the menu set
 * holds TRADES.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object TradesItemConfigurer : (PrimaryDrawerItem) -> Unit {

    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.TRADES.identifier)
        item.withIcon(R.drawable.ic_trades_24dp)
    }

}
