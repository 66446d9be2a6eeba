/*
 * Gives a drawer item the SIGNALS_CENTRE identifier and icon; the controller applies it for the
 * SIGNALS menu entry.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object SignalsCentreItemConfigurer : (PrimaryDrawerItem) -> Unit {

    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.SIGNALS_CENTRE.identifier)
        item.withIcon(R.drawable.ic_signal_centre_24dp)
    }

}
