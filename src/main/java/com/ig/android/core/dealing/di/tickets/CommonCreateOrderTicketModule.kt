/*
 * Supplies the order-side bindings of a create-order ticket: order market status, regular
 * confirmation formatting, the ORDER deal type, a fixed list of stop types and the create-order
 * tracking mapper. CreateOrderStreams is read from the ticket binder, and the estimate, size
 * boundary and ticket stream interfaces all resolve through it. The graph must therefore provide
 * DealTicketBinder<Data, CreateOrderModel, CreateOrderStreams>.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Module
import com.ig.android.core.dealing.MarketStatusAvailability
import com.ig.android.core.dealing.OrderMarketStatusAvailability
import com.ig.android.core.dealing.deal.ConfirmationResultFormatter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.RegularConfirmationResultFormatter
import com.ig.android.core.dealing.deal.order.create.Data
import com.ig.android.core.dealing.deal.stoplimit.SupportedStopType
import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper
import com.ig.android.core.dealing.deal.tracking.TrackingMapperFactory
import com.ig.android.core.dealing.trade.CreateOrderStreams
import com.ig.android.core.dealing.trade.EstimateStreams
import com.ig.android.core.dealing.trade.SizeBoundaryStream
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel

import dagger.Provides

import io.reactivex.Observable

@Module
class CommonCreateOrderTicketModule {

    @Provides
    fun provideMarketStatusAvailability(orderMarketStatusAvailability: OrderMarketStatusAvailability):
            MarketStatusAvailability = orderMarketStatusAvailability

    @Provides
    fun provideConfirmationResultFormatter(formatter: RegularConfirmationResultFormatter):
            ConfirmationResultFormatter = formatter

    /**
     * Because this module binds DealType, it cannot share a component with
     * CommonCreatePositionTicketModule, which binds DealType.POSITION; Dagger would report a
     * duplicate binding.
     */
    @Provides
    fun provideDealType(): DealType = DealType.ORDER

    @Provides
    fun provideCreateOrderStreams(binder: DealTicketBinder<Data, CreateOrderModel, CreateOrderStreams>):
            CreateOrderStreams = binder.ticketStreams

    @Provides
    fun provideEstimateStreams(streams: CreateOrderStreams): EstimateStreams = streams

    @Provides
    fun provideSizeBoundaryStream(streams: CreateOrderStreams): SizeBoundaryStream = streams

    @Provides
    fun provideSupportedStopTypes(): Observable<List<SupportedStopType>> =
            Observable.just(listOf(SupportedStopType.Normal, SupportedStopType.Guaranteed))

    @Provides
    fun provideTrackingMapper(): AppDealingTrackingMapper<CreateOrderModel> = TrackingMapperFactory.createOrderMapper()

    @Provides
    fun provideTicketStreams(streams: CreateOrderStreams): TicketStreams = streams
}
