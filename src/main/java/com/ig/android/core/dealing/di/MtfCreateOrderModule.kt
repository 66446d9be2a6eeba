/*
 * Binds the view data parser and the deal ticket used to create an MTF order. The parser binding
 * is unscoped and returns the injected MtfCreateOrderViewDataParser, while the ticket is read from
 * MtfMarketDealer.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.mtf.deal.order.create.MtfCreateOrderViewDataParser
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.Data
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.MtfCreateOrderStreams
import com.ig.android.core.dealing.trade.orders.MtfMarketDealer
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import dagger.Module
import dagger.Provides

@Module
class MtfCreateOrderModule {

    /**
     * The binding is typed with the Data class from the order preview package, so consumers must
     * ask for exactly ViewDataParser<MtfCreateOrderModel, Data> with that Data.
     */
    @Provides
    fun provideMtfCreateOrderViewDataParser(parser: MtfCreateOrderViewDataParser):
        ViewDataParser<MtfCreateOrderModel, Data> {
        return parser
    }

    /**
     * Scoped per deal so everyone in the deal uses the one ticket taken from createOrderTicket.
     */
    @DealScope
    @Provides
    fun provideMtfCreateOrderTicket(marketDealer: MtfMarketDealer):
        DealTicket<MtfCreateOrderModel, MtfCreateOrderStreams> {
        return marketDealer.createOrderTicket
    }
}
