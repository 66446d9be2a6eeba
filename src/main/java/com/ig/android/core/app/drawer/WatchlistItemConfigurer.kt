/*
 * Gives the watchlist drawer item its WATCHLIST identifier and icon; the controller picks its
 * title by account type.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object WatchlistItemConfigurer : (PrimaryDrawerItem) -> Unit {

    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.WATCHLIST.identifier)
        item.withIcon(R.drawable.ic_markets_24dp)
    }

}
