/*
 * Dagger module for aggregated positions. Built with a mode and an aggregation key, it creates one
 * AggregatedPositionDealer per DealScope component through DealingFacade, using the configured
 * aggregation strategy. Via Bindings it exposes that dealer as MarketDealer and
 * MarketDealerStreams, and position details and deal availability are read from the same dealer.
 */
package com.ig.android.core.dealing.di.positions

import dagger.Binds
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.DealingFacade
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealAvailabilityType
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.toPositionDealAvailabilityType
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import io.reactivex.Observable

@Module(includes = [AggregatedPositionDealerModule.Bindings::class])
class AggregatedPositionDealerModule(private val mode: Mode, private val aggregationKey: AggregationKey) {

    /**
     * Returns the constructor's mode; AggregatedPositionComponentHolder passes a Mode.Position.
     */
    @DealScope
    @Provides
    fun provideMode(): Mode = mode

    @DealScope
    @Provides
    fun provideAggregatedDealerProvider(
        account: Account,
        facade: DealingFacade,
        dealingConfiguration: DealingConfiguration
    ) = facade.createKeyedAggregatedPositionDealer(aggregationKey, dealingConfiguration.aggregation.aggregationStrategy, account)

    /**
     * Unscoped, so each injection maps availability anew with the position-type conversion.
     */
    @Provides
    fun provideDealTicketAvailability(dealer: AggregatedPositionDealer): Observable<DealAvailabilityType> {
        return dealer.dealAvailability.toPositionDealAvailabilityType()
    }

    @DealScope
    @Provides
    fun providePositionDetails(dealer: AggregatedPositionDealer): Flowable<out PositionDetails> = dealer.positionDetails

    @Module
    interface Bindings {
        @Binds
        fun bindMarketDealer(dealer: AggregatedPositionDealer): MarketDealer
        @Binds
        fun bindMarketDealerStreams(dealer: AggregatedPositionDealer): MarketDealerStreams
    }
}
