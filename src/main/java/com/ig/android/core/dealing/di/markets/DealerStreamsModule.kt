/*
 * Dagger module that re-exposes parts of the deal's MarketDealerStreams as separate types: market
 * and validation status streams, the streams object itself as Refreshable, and one-shot Singles
 * taken from the first market detail. The providers are unscoped, so any sharing comes only from
 * the injected MarketDealerStreams.
 */
package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.deal.InstrumentWithName
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.utils.Refreshable
import com.ig.android.core.dealing.widget.incremental.IncrementScaleProvider
import com.ig.android.core.dealing.widget.incremental.ScalingFactorBasedScale
import com.ig.android.core.instruments.data.MarketStatus
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

@Module
class DealerStreamsModule {
    @Provides
    fun provideMarketStatuses(streams: MarketDealerStreams): Flowable<MarketStatus> = streams.marketStatus

    @Provides
    fun provideRefreshableDealerStream(streams: MarketDealerStreams): Refreshable = streams

    @Provides
    fun provideValidationStatuses(streams: MarketDealerStreams): Observable<ValidationStatus> = streams.status

    /**
     * Constant false, so book-cost editing is never offered through this binding.
     */
    @Provides
    fun provideEditBookCostAvailableStream(): Single<Boolean> = Single.just(false)

    @Provides
    fun provideIncrementScaleProvider(marketDealerStreams: MarketDealerStreams): IncrementScaleProvider {
        // Only the first detail's scalingFactor is read; if marketDetail completes without
        // emitting, the Single fails with NoSuchElementException.
        val singleFlowable =
            marketDealerStreams.marketDetail.map(ScalingFactorMapper.instance).firstOrError()

        return ScalingFactorBasedScale(singleFlowable)
    }

    @Provides
    fun provideInstrumentDataStream(streams: MarketDealerStreams): Single<InstrumentWithName> = streams.marketDetail
        .map(InstrumentNameMapper.instance)
        .firstOrError()

}
