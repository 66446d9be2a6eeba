/*
 * Wires a PositionAwarePositionDealer into the deal scope; DealingFacade creates it from the deal
 * id, epic and account. The module then splits the dealer into two bindings: aggregatedDealer
 * becomes the AggregatedPositionDealer and positionDealer becomes the PositionDealer. That
 * PositionDealer also backs MarketDealer, MarketDealerStreams, the availability stream and the
 * position details Flowable. Here mode is typed as plain Mode, so any Mode value can be supplied.
 */
package com.ig.android.core.dealing.di.positions

import dagger.Binds
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.android.core.dealing.DealingFacade
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealAvailabilityType
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.toPositionDealAvailabilityType
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer
import com.ig.android.core.dealing.trade.positions.PositionAwarePositionDealer
import com.ig.android.core.dealing.trade.positions.PositionDealer
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import io.reactivex.Observable

@Module(includes = [PositionAwarePositionDealerModule.Bindings::class])
class PositionAwarePositionDealerModule(private val dealId: String,
                                        private val epic: String,
                                        private val mode: Mode) {

    @Module
    interface Bindings {
        @Binds
        fun bindMarketDealer(dealer: PositionDealer): MarketDealer
        @Binds
        fun bindMarketDealerStreams(dealer: PositionDealer): MarketDealerStreams
    }

    /**
     * Provides the constructor's Mode unchanged.
     */
    @DealScope
    @Provides
    fun provideMode(): Mode = mode

    /**
     * Scoped, so every later request receives the same aggregated dealer instance that was read
     * the first time.
     */
    @DealScope
    @Provides
    fun provideAggregatedPositionDealer(dealer: PositionAwarePositionDealer): AggregatedPositionDealer =
            dealer.aggregatedDealer

    /**
     * Deal-scoped so aggregatedDealer and positionDealer both read the one instance.
     */
    @DealScope
    @Provides
    fun providePositionAwarePositionDealer(account: Account, facade: DealingFacade): PositionAwarePositionDealer =
            facade.createPositionAwarePositionDealer(dealId, epic, account)

    /**
     * Unscoped, so each injection builds a new mapped stream over the scoped PositionDealer's
     * dealAvailability.
     */
    @Provides
    fun provideDealTicketAvailability(dealer: PositionDealer): Observable<DealAvailabilityType> =
            dealer.dealAvailability.toPositionDealAvailabilityType()

    /**
     * Scoped like its parent dealer, which keeps one PositionDealer behind MarketDealer,
     * MarketDealerStreams and the streams below.
     */
    @DealScope
    @Provides
    fun providePositionDealer(dealer: PositionAwarePositionDealer): PositionDealer =
            dealer.positionDealer

    @DealScope
    @Provides
    fun providePositionDetails(dealer: PositionDealer): Flowable<out PositionDetails> =
            dealer.positionDetails
}
