package com.ig.android.core.dealing.di

import dagger.Module
import dagger.Provides
import io.reactivex.Single

/**
 * Module for markets whose prices are not delayed.
 */
@Module
internal class NonDelayedMarketModule {
    /** Real-time markets have no delays */
    @Provides
    @MarketDelayed
    fun provideMarketDelayed(): Single<Boolean> = Single.just(false)
}
