/*
 * Gives a drawer item the TRANSFER_FUNDS identifier and the same icon that
 * SippPaymentsItemConfigurer uses; a selection is resolved through this identifier.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object TransferFundsItemConfigurer : (PrimaryDrawerItem) -> Unit {

    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.TRANSFER_FUNDS.identifier)
        item.withIcon(R.drawable.ic_transfer_funds_24dp)
    }

}
