/*
 * Creates the market's MarketDealer for the module's epic, exposes it also as MarketDealerStreams,
 * and supplies fixed availability and detail streams.
 */
package com.ig.android.core.dealing.di.markets

import dagger.Module
import com.ig.android.core.dealing.DealingFacade
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.di.DealAvailabilityType
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.positions.MarketDealer
import dagger.Provides
import io.reactivex.Flowable
import io.reactivex.Observable

@Module
class MarketDealerStreamModule(private val epic: String) {
    @Provides
    @DealScope
    fun provideMarketDealerStreams(dealer: MarketDealer): MarketDealerStreams = dealer

    @Provides
    @DealScope
    fun provideMarketDealer(dealingFacade: DealingFacade, account: Account): MarketDealer =
        dealingFacade.createMarketDealer(epic, account)

    /**
     * Deal ticket availability is a constant OK; provideDetails below likewise emits a single Unit
     * and completes.
     */
    @Provides
    fun provideDealTicketAvailability() = Observable.just(DealAvailabilityType.OK)

    @Provides
    fun provideDetails() = Flowable.just(Unit)
}
