package com.ig.android.core.app.drawer

import com.ig.android.core.MenuItem
import io.reactivex.functions.Consumer

/**
 * Ignores the emitted set's contents; every emission shows the create-live-account header.
 */
internal class DrawerRefreshConsumer(private val view: NavigationDrawerView) : Consumer<Set<MenuItem>> {

    override fun accept(filters: Set<MenuItem>) {
        view.showCreateLiveAccountHeader()
    }

}
