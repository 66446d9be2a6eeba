/*
 * Binds the types used to change and delete an existing order. The view data parser and the modify
 * ticket come from injected implementations, while the delete and edit tickets are read from
 * OrderDealer properties. The three ticket bindings carry DealScope, so each is fetched once per
 * deal component and then shared.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.order.edit.Data
import com.ig.android.core.dealing.deal.order.edit.ModifyOrderModel
import com.ig.android.core.dealing.deal.order.edit.ModifyOrderTicket
import com.ig.android.core.dealing.deal.order.edit.ModifyOrderViewDataParser
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.DeleteOrderStreams
import com.ig.android.core.dealing.trade.EditOrderStreams
import com.ig.android.core.dealing.trade.orders.OrderDealer
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import dagger.Module
import dagger.Provides

@Module
class EditOrderModule {

    @Provides
    fun provideModifyOrderViewDataParser(parser: ModifyOrderViewDataParser): ViewDataParser<ModifyOrderModel, Data> {
        return parser
    }

    @DealScope
    @Provides
    fun provideModifyOrderTicket(modifyOrderTicket: ModifyOrderTicket): DealTicket<ModifyOrderModel, EditOrderStreams> {
        return modifyOrderTicket
    }

    @DealScope
    @Provides
    fun provideDeleteOrderTicket(dealer: OrderDealer): DealTicket<Unit, DeleteOrderStreams> {
        return dealer.deleteOrderTicket
    }

    /**
     * This binding and the modify ticket both use EditOrderStreams but differ in model type, so
     * Dagger keeps them as separate bindings.
     */
    @DealScope
    @Provides
    fun provideEditOrderTicket(dealer: OrderDealer): DealTicket<EditOrderModel, EditOrderStreams> {
        return dealer.editOrderTicket
    }
}
