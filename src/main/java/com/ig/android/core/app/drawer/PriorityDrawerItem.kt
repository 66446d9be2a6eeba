/*
 * Badgeable drawer item type the controller uses for its update and install entries.
 */
package com.ig.android.core.app.drawer

import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem

class PriorityDrawerItem : AbstractBadgeableDrawerItem<PriorityDrawerItem>()
