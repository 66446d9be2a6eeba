/*
 * Gives a drawer item the MY_ACCOUNTS identifier and icon; the controller uses it for the
 * MANAGE_ACCOUNTS menu entry.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object MyAccountsItemConfigurer : (PrimaryDrawerItem) -> Unit {

    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.MY_ACCOUNTS.identifier)
        item.withIcon(R.drawable.ic_account_24dp)
    }

}
