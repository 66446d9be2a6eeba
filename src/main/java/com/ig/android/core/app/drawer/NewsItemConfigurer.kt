/*
 * Marks a primary drawer item as the news entry by setting the news identifier and a news icon on
 * it.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object NewsItemConfigurer : (PrimaryDrawerItem) -> Unit {
    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.NEWS.identifier)
        item.withIcon(R.drawable.ic_news_24dp)
    }
}
