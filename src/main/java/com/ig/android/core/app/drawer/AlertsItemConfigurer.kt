/*
 * Gives a drawer item the ALERTS identifier and icon; the controller later reads that identifier
 * back to pick the navigation command.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object AlertsItemConfigurer : (PrimaryDrawerItem) -> Unit {

    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.ALERTS.identifier)
        item.withIcon(R.drawable.ic_alert_24dp)
    }

}
