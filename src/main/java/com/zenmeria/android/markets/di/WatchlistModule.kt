package com.zenmeria.android.markets.di

import com.zenmeria.android.markets.presentation.presenters.WatchlistNavigator
import com.zenmeria.android.markets.presentation.presenters.WatchlistPresenter
import dagger.Binds
import dagger.Module

/**
 * The watchlists screen's presenter opens the watchlist picked on the empty watchlist page.
 */
@Module
abstract class WatchlistModule {
    @Binds
    abstract fun bindWatchlistNavigator(presenter: WatchlistPresenter): WatchlistNavigator
}
