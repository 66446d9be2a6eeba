/*
 * Supplies the deal-scoped dependencies for a ticket that works on one open position. A
 * PositionDealer is built from the constructor's deal id and epic plus the injected account, and
 * every other binding here comes from that dealer. Bindings exposes that PositionDealer as
 * MarketDealer and as MarketDealerStreams, so consumers of either interface share one instance
 * within the deal scope.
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
import com.ig.android.core.dealing.trade.positions.PositionDealer
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import io.reactivex.Observable

@Module(includes = [IndividualPositionDealerModule.Bindings::class])
class IndividualPositionDealerModule(private val dealId: String,
                                     private val epic: String,
                                     private val mode: Mode.Position) {

    @Module
    interface Bindings {
        @Binds
        fun bindMarketDealer(dealer: PositionDealer): MarketDealer
        @Binds
        fun bindMarketDealerStreams(dealer: PositionDealer): MarketDealerStreams
    }

    /**
     * Provides the Mode.Position passed to the constructor as plain Mode, so injectees asking for
     * Mode receive it.
     */
    @DealScope
    @Provides
    fun provideMode(): Mode = mode

    @DealScope
    @Provides
    fun providePositionDealer(dealingFacade: DealingFacade,
                             account: Account): PositionDealer =
            dealingFacade.createPositionDealer(dealId, epic, account)

    /**
     * This provider is unscoped, so each injection maps the scoped dealer's dealAvailability
     * afresh through toPositionDealAvailabilityType.
     */
    @Provides
    fun provideDealTicketAvailability(dealer: PositionDealer): Observable<DealAvailabilityType> =
            dealer.dealAvailability.toPositionDealAvailabilityType()

    @DealScope
    @Provides
    fun providePositionDetails(dealer: PositionDealer): Flowable<out PositionDetails> =
            dealer.positionDetails
}
