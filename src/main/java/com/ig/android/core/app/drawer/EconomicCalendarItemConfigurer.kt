/*
 * Gives a drawer item the ECONOMIC_CALENDAR identifier and its icon; the controller runs it after
 * naming the item and before adding it.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object EconomicCalendarItemConfigurer : (PrimaryDrawerItem) -> Unit {

    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.ECONOMIC_CALENDAR.identifier)
        item.withIcon(R.drawable.ic_calendar_blank_24dp)
    }

}
