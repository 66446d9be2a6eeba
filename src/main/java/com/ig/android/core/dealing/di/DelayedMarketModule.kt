package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.trade.MarketDealerStreams
import dagger.Module
import dagger.Provides
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Exposes whether the current market is delayed as a Single of Boolean.
 */
@Module
class DelayedMarketModule {

    /**
     * Unscoped, so each request builds a new Single.
     */
    @Provides
    @MarketDelayed
    fun provideMarketDelayed(marketDealerStreams: MarketDealerStreams): Single<Boolean> {
        // firstOrError takes only the first market detail, so later updates are ignored, and a
        // stream that completes without emitting makes the Single fail.
        return marketDealerStreams.marketDetail.firstOrError()
            .map(DelayedMarketDetailMapper)
    }

    /**
     * A stateless object shared by every call; apply only delegates to isDelayed, which reads the
     * detail's flag.
     */
    private object DelayedMarketDetailMapper : Function<MarketData.Detail, Boolean> {

        override fun apply(detail: MarketData.Detail): Boolean {
            return isDelayed(detail)
        }

        fun isDelayed(detail: MarketData.Detail): Boolean = detail.isDelayed
    }
}
