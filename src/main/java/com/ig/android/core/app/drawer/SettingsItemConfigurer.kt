/*
 * Sets the SETTINGS identifier and icon on a drawer item; the controller adds it when the menu set
 * holds SETTINGS.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object SettingsItemConfigurer : (PrimaryDrawerItem) -> Unit {

    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.SETTINGS.identifier)
        item.withIcon(R.drawable.ic_settings_24dp)
    }

}
