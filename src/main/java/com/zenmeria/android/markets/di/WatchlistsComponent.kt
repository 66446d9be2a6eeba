/*
 * Dagger subcomponent that injects the watchlist screens, three activities and two fragments. It
 * has no scope or module of its own, so its bindings, including WatchlistModule's navigator
 * binding, come from MarketsComponent.
 */
package com.zenmeria.android.markets.di

import dagger.Subcomponent
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.zenmeria.android.markets.presentation.screens.EmptyWatchlistFragment
import com.zenmeria.android.markets.presentation.screens.WatchlistFragment
import com.zenmeria.android.markets.watchlist.add.AddToWatchlistActivity
import com.zenmeria.android.markets.watchlist.edit.EditWatchlistActivity
import com.zenmeria.android.markets.watchlist.manage.ManageWatchlistsActivity

@Subcomponent
interface WatchlistsComponent : ErrorHandlingComponent {
    fun inject(activity: ManageWatchlistsActivity)
    fun inject(fragment: EmptyWatchlistFragment)
    fun inject(activity: AddToWatchlistActivity)
    fun inject(activity: EditWatchlistActivity)
    fun inject(fragment: WatchlistFragment)
}
