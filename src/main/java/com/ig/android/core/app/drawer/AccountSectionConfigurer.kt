/*
 * Turns on the divider of the given drawer section item, changing the item in place.
 */
package com.ig.android.core.app.drawer

import com.mikepenz.materialdrawer.model.SectionDrawerItem

internal object AccountSectionConfigurer : (SectionDrawerItem) -> Unit {
    override fun invoke(item: SectionDrawerItem) {
        item.withDivider(true)
    }
}
