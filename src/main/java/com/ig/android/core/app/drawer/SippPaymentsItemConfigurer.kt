/*
 * Gives a drawer item the SIPP_PAYMENTS identifier; it shares its title and icon with the transfer
 * funds item, so only the identifier tells them apart.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object SippPaymentsItemConfigurer : (PrimaryDrawerItem) -> Unit {

    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.SIPP_PAYMENTS.identifier)
        item.withIcon(R.drawable.ic_transfer_funds_24dp)
    }

}
