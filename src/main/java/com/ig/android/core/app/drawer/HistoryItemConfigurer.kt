/*
 * Sets the HISTORY identifier and icon on a drawer item; the controller adds it only when the menu
 * set holds HISTORY.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object HistoryItemConfigurer : (PrimaryDrawerItem) -> Unit {

    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.HISTORY.identifier)
        item.withIcon(R.drawable.ic_history_24dp)
    }

}
