/*
 * Marks a primary drawer item as the feature flags entry by setting its identifier and a settings
 * icon on the item in place.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.app.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

internal object FeatureFlagsItemConfigurer : (PrimaryDrawerItem) -> Unit {
    override fun invoke(item: PrimaryDrawerItem) {
        item.withIdentifier(DrawerNavigationItem.FEATURE_FLAGS.identifier)
        item.withIcon(R.drawable.ic_settings_24dp)
    }
}
