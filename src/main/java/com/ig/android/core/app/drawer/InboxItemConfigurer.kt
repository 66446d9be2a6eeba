/*
 * Marks a primary drawer item as the inbox entry by setting the inbox identifier and a mail icon
 * on it.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object InboxItemConfigurer : (PrimaryDrawerItem) -> Unit {
    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.INBOX.identifier)
        item.withIcon(R.drawable.ic_mail_24dp)
    }
}
