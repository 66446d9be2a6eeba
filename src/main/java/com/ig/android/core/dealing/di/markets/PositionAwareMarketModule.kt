/*
 * Supplies the market dealer for a screen that follows an aggregated position. One
 * AggregatedPositionDealer is created per DealScope from the facade, using the module's
 * aggregation key and the strategy in DealingConfiguration. That same instance is then exposed as
 * MarketDealer, as MarketDealerStreams through the MarketDealer binding, and as the source of
 * position details and deal ticket availability.
 */
package com.ig.android.core.dealing.di.markets

import dagger.Module
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.DealingFacade
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealAvailabilityType
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.toPositionDealAvailabilityType
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import dagger.Provides
import io.reactivex.Flowable
import io.reactivex.Observable

@Module
class PositionAwareMarketModule(private val mode: Mode, private val aggregationKey: AggregationKey) {

    /**
     * Returns the mode given to the constructor; the holder passes a Mode.Market.
     */
    @DealScope
    @Provides
    fun provideMode(): Mode = mode

    @DealScope
    @Provides
    fun provideMarketDealerStreams(
        dealer: MarketDealer
    ): MarketDealerStreams = dealer

    @DealScope
    @Provides
    fun providePositionAwareMarketDealer(
        account: Account,
        facade: DealingFacade,
        dealingConfiguration: DealingConfiguration
    ): AggregatedPositionDealer =
        facade.createAggregatedPositionDealer(
            aggregationKey,
            dealingConfiguration.aggregation.aggregationStrategy,
            account
        )

    /**
     * This binding is unscoped, so each injection point calls toPositionDealAvailabilityType
     * again, although the dealer underneath is the shared scoped instance.
     */
    @Provides
    fun provideDealTicketAvailability(
        dealer: AggregatedPositionDealer
    ): Observable<DealAvailabilityType> = dealer.dealAvailability.toPositionDealAvailabilityType()

    @DealScope
    @Provides
    fun provideMarketDealer(
        dealer: AggregatedPositionDealer
    ): MarketDealer = dealer

    @DealScope
    @Provides
    fun providePositionDetails(
        dealer: AggregatedPositionDealer
    ): Flowable<out PositionDetails> = dealer.positionDetails

}
