/*
 * Dagger module that builds one PositionAwareOrderDealer per DealScope component from the deal id,
 * aggregation key and configured aggregation strategy, then splits it in two. Its orderDealer
 * becomes the OrderDealer and, through Bindings, also MarketDealer and both stream types. Its
 * aggregatedDealerStreams becomes the AggregatedPositionDealer, which feeds position details and
 * deal availability. Because both halves come from the same scoped parent, every consumer in the
 * component sees the same pair of dealers.
 */
package com.ig.android.core.dealing.di.orders

import dagger.Binds
import com.ig.android.core.dealing.trade.OrderDealerStreams
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.DealingFacade
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealAvailabilityType
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.toOrderDealAvailabilityType
import com.ig.android.core.dealing.trade.orders.OrderDealer
import com.ig.android.core.dealing.trade.orders.PositionAwareOrderDealer
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import io.reactivex.Observable

@Module(includes = [PositionAwareOrderDealerModule.Bindings::class])
class PositionAwareOrderDealerModule(
    private val dealId: String,
    private val aggregationKey: AggregationKey
) {

    @DealScope
    @Provides
    fun provideMode(): Mode = Mode.Order

    @DealScope
    @Provides
    fun providePositionAwareOrderDealer(account: Account, facade: DealingFacade, dealingConfiguration: DealingConfiguration) =
        facade.createPositionAwareOrderDealer(dealId, aggregationKey, dealingConfiguration.aggregation.aggregationStrategy, account)

    @DealScope
    @Provides
    fun provideAggregatedPositionDealer(dealer: PositionAwareOrderDealer): AggregatedPositionDealer = dealer.aggregatedDealerStreams

    /**
     * Unscoped, so each injection maps the aggregated dealer's availability anew, using the
     * order-type conversion.
     */
    @Provides
    fun provideDealTicketAvailability(dealer: AggregatedPositionDealer): Observable<DealAvailabilityType> {
        return dealer.dealAvailability.toOrderDealAvailabilityType()
    }

    @DealScope
    @Provides
    fun provideOrderDealer(dealer: PositionAwareOrderDealer): OrderDealer = dealer.orderDealer

    @DealScope
    @Provides
    fun providePositionDetails(dealer: AggregatedPositionDealer): Flowable<out PositionDetails> = dealer.positionDetails

    /**
     * MarketDealer and both stream interfaces resolve to the order dealer, not to the aggregated
     * position dealer.
     */
    @Module
    interface Bindings {
        @Binds
        fun bindMarketDealer(dealer: OrderDealer): MarketDealer
        @Binds
        fun bindMarketDealerStreams(dealer: OrderDealer): MarketDealerStreams
        @Binds
        fun bindOrderDealerStreams(dealer: OrderDealer): OrderDealerStreams
    }
}
