package com.zenmeria.android.markets.di

import dagger.Module

/**
 * Declares no bindings.
 */
@Module
abstract class WatchlistModule {
}
