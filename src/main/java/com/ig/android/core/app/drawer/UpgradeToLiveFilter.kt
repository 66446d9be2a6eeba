/*
 * Passes a menu set only when it contains UPGRADE_TO_LIVE, gating the create-live-account header.
 */
package com.ig.android.core.app.drawer

import com.ig.android.core.MenuItem
import io.reactivex.functions.Predicate

internal object UpgradeToLiveFilter : Predicate<Set<MenuItem>> {

    override fun test(filters: Set<MenuItem>) = MenuItem.UPGRADE_TO_LIVE in filters

}
