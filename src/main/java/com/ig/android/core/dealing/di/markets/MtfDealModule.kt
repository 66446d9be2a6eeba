/*
 * Dagger module for MTF deals that derives injectable streams and values from
 * MtfMarketDealerStreams and MtfMarketDealer: the instrument's epic, name, rates, market depth,
 * market status, validation status, exposure and decimal-places data. Values read from market
 * detail are one-shot Singles built from the first detail only. None of the providers is scoped,
 * so each injection builds a fresh chain over the same dealer streams.
 */
package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.deal.InstrumentWithName
import com.ig.android.core.dealing.di.DecimalPlacesFactor
import com.ig.android.core.dealing.di.Epic
import com.ig.android.core.dealing.trade.MtfMarketDealerStreams
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.trade.orders.MtfMarketDealer
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.dealing.utils.Refreshable
import com.ig.android.core.dealing.widget.button.BidOfferPricePresenter
import com.ig.android.core.dealing.widget.button.PricePresenter
import com.ig.android.core.dealing.widget.incremental.DecimalPlacesFactorBasedScale
import com.ig.android.core.dealing.widget.incremental.IncrementScaleProvider
import com.ig.android.core.instruments.data.MarketDepth
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Rates
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

@Module
class MtfDealModule(private val instrumentEpic: String) {

    @Epic
    @Provides
    fun provideEpic() = instrumentEpic

    @Provides
    fun provideInstrumentDataStream(streams: MtfMarketDealerStreams): Single<InstrumentWithName> {
        // If marketDetail completes before emitting, the Single fails with NoSuchElementException.
        return streams.marketDetail
                .map(MtfInstrumentNameMapper.instance)
                .firstOrError()
    }

    @Provides
    fun provideEditBookCostAvailableStream(): Single<Boolean> {
        return Single.just(false)
    }


    /**
     * Every PricePresenter request gets the bid/offer implementation.
     */
    @Provides
    fun providePricePresenter(bidOfferPricePresenter: BidOfferPricePresenter): PricePresenter = bidOfferPricePresenter

    @Provides
    fun provideExposure(mtfMarketDealer: MtfMarketDealer): Flowable<MtfPositionOrderExposure> = mtfMarketDealer.positionOrderExposure

    /**
     * Market statuses come from no separate stream here; each rates emission is mapped to its
     * marketStatus, so statuses arrive at the pace of rates, repeats included.
     */
    @Provides
    fun provideMarketStatuses(marketDealerStreams: MtfMarketDealerStreams): Flowable<MarketStatus> = marketDealerStreams.rates
            .map(MarketStatusMapper.instance)

    @Provides
    fun provideRates(marketDealerStreams: MtfMarketDealerStreams): Flowable<out Rates> = marketDealerStreams.rates
    @Provides
    fun provideMarketDepth(streams: MtfMarketDealerStreams): Flowable<MarketDepth> = streams.marketDepth

    @Provides
    fun provideRefreshableDealerStream(streams: MtfMarketDealerStreams): Refreshable = streams

    @Provides
    fun provideValidationStatuses(streams: MtfMarketDealerStreams): Observable<ValidationStatus> = streams.status

    /**
     * The same decimalPlacesFactor feeds both this qualified Single<Int> and the increment scale
     * below, through two mappers that read one field.
     */
    @DecimalPlacesFactor
    @Provides
    fun provideDecimalPlacesFactor(streams: MtfMarketDealerStreams): Single<Int> =
            streams.marketDetail.map(DecimalPlacesFactorMapper.instance).firstOrError()

    @Provides
    fun provideIncrementScaleProvider(streams: MtfMarketDealerStreams): IncrementScaleProvider {
        val singleFlowable = streams.marketDetail.map(DecimalPlacesScaleMapper.instance).firstOrError()
        return DecimalPlacesFactorBasedScale(singleFlowable)
    }
}
