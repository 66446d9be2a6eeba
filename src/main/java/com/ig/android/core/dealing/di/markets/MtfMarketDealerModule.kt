/*
 * Dagger bindings for a market dealing screen on an MTF instrument, built around one
 * MtfMarketDealer that the facade creates for the epic passed to the module's constructor. The
 * streams interface resolves to that same dealer. Deal ticket availability is fixed at OK, and the
 * details stream emits a single Unit.
 */
package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.DealingFacade
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.di.DealAvailabilityType
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.trade.MtfMarketDealerStreams
import com.ig.android.core.dealing.trade.orders.MtfMarketDealer
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import io.reactivex.Observable

@Module
class MtfMarketDealerModule(private val instrumentEpic: String) {

    @Provides
    fun provideMtfMarketDealerStreams(mtfMarketDealer: MtfMarketDealer): MtfMarketDealerStreams = mtfMarketDealer

    @DealScope
    @Provides
    fun provideMtfMarketDealer(dealingFacade: DealingFacade, account: Account): MtfMarketDealer =
            dealingFacade.createMtfMarketDealer(instrumentEpic, account)

    @Provides
    fun provideDealTicketAvailability(): Observable<DealAvailabilityType> =
        Observable.just(DealAvailabilityType.OK)

    @Provides
    fun provideDetails(): Flowable<Unit> = Flowable.just(Unit)

}
