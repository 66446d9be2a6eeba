/*
 * Binds the MTF modify-order implementations to the generic dealing interfaces that the deal
 * screens inject. It binds a confirmation formatter, two view-data parsers and three deal tickets.
 * The modify-order ticket is bound directly. The delete and edit tickets are read from
 * `MtfOrderDealer`, so they are whatever instances that dealer exposes. The tickets are
 * `DealScope`-scoped, while the formatter and parsers are unscoped and resolved on each injection.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.ConfirmationResultFormatter
import com.ig.android.core.dealing.deal.MtfConfirmationResultFormatter
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.Data
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfModifyOrderModel
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfModifyOrderTicket
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfModifyOrderViewDataParser
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.MtfModifyOrderPreviewViewDataParser
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.MtfEditOrderStreams
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.orders.MtfOrderDealer
import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel
import dagger.Module
import dagger.Provides

@Module
internal class MtfModifyOrderModule {
    @Provides
    fun provideConfirmationResultFormatter(formatter: MtfConfirmationResultFormatter): ConfirmationResultFormatter =
        formatter

    @Provides
    fun provideViewDataParser(
        parser: MtfModifyOrderViewDataParser
    ): ViewDataParser<MtfModifyOrderModel, Data> = parser

    /**
     * Both parsers are bound as `ViewDataParser<MtfModifyOrderModel, ...>`. Only the second type
     * argument (preview `Data` versus modify `Data`) keeps the two bindings distinct. The preview
     * `Data` is written fully qualified because the imported `Data` refers to the modify package.
     */
    @Provides
    fun provideMapper(
        parser: MtfModifyOrderPreviewViewDataParser
    ): ViewDataParser<MtfModifyOrderModel, com.ig.android.core.dealing.deal.mtf.deal.order.preview.Data> = parser

    /**
     * `DealScope` makes this binding return one shared ticket within the deal scope instead of a
     * new one per injection point.
     */
    @DealScope
    @Provides
    fun provideMtfModifyOrderTicket(mtfModifyOrderTicket: MtfModifyOrderTicket):
            DealTicket<MtfModifyOrderModel, MtfEditOrderStreams> = mtfModifyOrderTicket


    @DealScope
    @Provides
    fun provideMtfDeleteOrderTicket(
        mtfOrderDealer: MtfOrderDealer
    ): DealTicket<MtfDeleteOrderModel, TicketStreams> {
        // The ticket is taken from the dealer rather than constructed here, so callers share the
        // dealer's own instance.
        return mtfOrderDealer.deleteOrderTicket
    }

    @DealScope
    @Provides
    fun provideMtfEditOrderTicket(
        mtfOrderDealer: MtfOrderDealer
    ): DealTicket<MtfEditOrderModel, MtfEditOrderStreams> {
        return mtfOrderDealer.editOrderTicket
    }
}
