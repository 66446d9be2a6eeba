/*
 * Gives a drawer item the PAYMENTS identifier and icon; the controller adds it only when the menu
 * set holds PAYMENTS.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object PaymentsItemConfigurer : (PrimaryDrawerItem) -> Unit {

    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.PAYMENTS.identifier)
        item.withIcon(R.drawable.ic_payments_24dp)
    }

}
