/*
 * Dagger module for an order deal. It is built with a deal id and epic, and asks DealingFacade for
 * one OrderDealer per DealScope component. Through the nested Bindings it exposes that same dealer
 * as MarketDealer, MarketDealerStreams and OrderDealerStreams. Details and deal availability are
 * unscoped, so each injection maps the shared dealer's streams anew.
 */
package com.ig.android.core.dealing.di.orders

import dagger.Binds
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.android.core.dealing.DealingFacade
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealAvailabilityType
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.toOrderDealAvailabilityType
import com.ig.android.core.dealing.trade.OrderDealerStreams
import com.ig.android.core.dealing.trade.orders.OrderDealer
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import io.reactivex.Observable

@Module(includes = [OrderDealerModule.Bindings::class])
class OrderDealerModule(
    private val dealId: String,
    private val epic: String
) {

    @DealScope
    @Provides
    fun provideMode(): Mode = Mode.Order

    /**
     * The return type is inferred from createOrderDealer, so that function's declared type decides
     * which key is bound here.
     */
    @DealScope
    @Provides
    fun provideOrderDealer(
        facade: DealingFacade,
        account: Account
    ) = facade.createOrderDealer(dealId, epic, account)

    @Provides
    fun provideDetails(orderDealerStreams: OrderDealerStreams): Flowable<Unit> {
        // Each details emission becomes Unit, so consumers learn only that details changed, not
        // what they contain.
        return orderDealerStreams.orderDetails.map { Unit }
    }

    @Provides
    fun provideDealTicketAvailability(dealer: OrderDealer): Observable<DealAvailabilityType> {
        return dealer.dealAvailability.toOrderDealAvailabilityType()
    }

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
