/*
 * Builds one MtfOrderDealer per DealScope from the facade and exposes that single instance as
 * MtfMarketDealer, MtfMarketDealerStreams and MtfOrderDealerStreams. Code written against the
 * market dealer types therefore works unchanged for an existing order. Details and deal ticket
 * availability both come from the same dealer.
 */
package com.ig.android.core.dealing.di.orders

import com.ig.android.core.dealing.DealingFacade
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.di.DealAvailabilityType
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.toOrderDealAvailabilityType
import com.ig.android.core.dealing.trade.MtfMarketDealerStreams
import com.ig.android.core.dealing.trade.MtfOrderDealerStreams
import com.ig.android.core.dealing.trade.orders.MtfMarketDealer
import com.ig.android.core.dealing.trade.orders.MtfOrderDealer
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import io.reactivex.Observable

@Module
class MtfOrderDealerModule(private val epic: String,
                           private val dealId: String) {

    /**
     * The facade takes the deal id before the epic, which is the reverse of the constructor order,
     * so keep the two strings aligned when editing.
     */
    @DealScope
    @Provides
    fun provideMtfOrderDealer(dealingFacade: DealingFacade, account: Account): MtfOrderDealer =
            dealingFacade.createMtfOrderDealer(dealId, epic, account)

    /**
     * Maps each order detail to Unit, so consumers see only when updates arrive.
     */
    @Provides
    fun provideDetails(mtfOrderDealerStreams: MtfOrderDealerStreams): Flowable<Unit> =
            mtfOrderDealerStreams.orderDetails.map { Unit }

    @Provides
    fun provideDealTicketAvailability(dealer: MtfOrderDealer): Observable<DealAvailabilityType> =
            dealer.dealAvailability.toOrderDealAvailabilityType()

    @Provides
    fun provideMtfMarketDealer(mtfOrderDealer: MtfOrderDealer): MtfMarketDealer = mtfOrderDealer

    @Provides
    fun provideMtfMarketDealerStreams(mtfOrderDealer: MtfOrderDealer): MtfMarketDealerStreams = mtfOrderDealer

    @Provides
    fun provideMtfOrderDealerStreams(mtfOrderDealer: MtfOrderDealer): MtfOrderDealerStreams = mtfOrderDealer
}
