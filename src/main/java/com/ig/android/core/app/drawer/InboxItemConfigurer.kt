package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

/**
 * Uses the INBOX identifier so the inbox badge updates land on this item.
 */
internal object InboxItemConfigurer : (PrimaryDrawerItem) -> Unit {
    override fun invoke(item: PrimaryDrawerItem) {
        // The identifier must be the enum ordinal value so toNavigationItem can map it back.
        item.a(DrawerNavigationItem.INBOX.identifier)
        item.a(R.drawable.ic_mail_24dp)
    }
}
