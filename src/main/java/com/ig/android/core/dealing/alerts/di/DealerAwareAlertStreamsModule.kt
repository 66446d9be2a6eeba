/*
 * Dagger module that gives alert code market data from the dealer streams. The decimal places
 * factor comes from the first market detail emitted, and the result fails if the stream ends
 * without one. The rates stream is passed through unchanged.
 */
package com.ig.android.core.dealing.alerts.di

import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.instruments.data.Rates

import dagger.Module
import dagger.Provides

import io.reactivex.Flowable
import io.reactivex.Single

@Module
class DealerAwareAlertStreamsModule {

    @Provides
    fun provideDecimalPlacesFactor(streams: MarketDealerStreams): Single<Int> =
        streams.marketDetail
            .firstOrError()
            .map { it.decimalPlacesFactor }

    @Provides
    fun provideRates(streams: MarketDealerStreams): Flowable<out Rates> =
        streams.rates
}
