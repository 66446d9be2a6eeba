/*
 * Dagger module for creating orders: it binds the order view-data parser and exposes the
 * MarketDealer's create-order ticket.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.order.create.CreateOrderViewDataParser
import com.ig.android.core.dealing.deal.order.create.Data
import com.ig.android.core.dealing.trade.CreateOrderStreams
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.positions.MarketDealer

import dagger.Module
import dagger.Provides

@Module
class CreateOrderModule {

    /**
     * Lets consumers ask for ViewDataParser<CreateOrderModel, Data> while receiving the concrete
     * CreateOrderViewDataParser.
     */
    @Provides
    fun provideCreateOrderViewDataParser(parser: CreateOrderViewDataParser): ViewDataParser<CreateOrderModel, Data> {
        return parser
    }

    @DealScope
    @Provides
    fun provideCreateOrderTicket(dealer: MarketDealer): DealTicket<CreateOrderModel, CreateOrderStreams> {
        return dealer.createOrderTicket
    }
}
