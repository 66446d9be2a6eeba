/*
 * Wires the dependencies of the multi-order create ticket for Dagger. Every streams binding starts
 * from the MtfCreateOrderStreams that the DealTicketBinder holds, so that binder must already be
 * bound in the graph. The same streams object is then handed out under several interface types,
 * and some of its individual streams are exposed as qualified bindings. Presenters, the tracking
 * mapper and the confirmation formatter are bound from their concrete classes to the interfaces
 * that views ask for.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Module
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.deal.ConfirmationResultFormatter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.MtfConfirmationResultFormatter
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.Data
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.OrderPreviewPresenter
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.OrderPreviewPresenterImpl
import com.ig.android.core.dealing.deal.mtf.deal.profitloss.CreateOrderProfitLossPresenter
import com.ig.android.core.dealing.deal.mtf.deal.profitloss.MtfProfitLossPresenter
import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper
import com.ig.android.core.dealing.deal.tracking.TrackingMapperFactory
import com.ig.android.core.dealing.di.MtfConsiderationStream
import com.ig.android.core.dealing.di.MtfSellProfitLoss
import com.ig.android.core.dealing.trade.DealRestrictionsStream
import com.ig.android.core.dealing.trade.MtfCreateOrderStreams
import com.ig.android.core.dealing.trade.SizeBoundaryStream
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.charges.data.EstimateCharges
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel

import dagger.Provides

import io.reactivex.Flowable
import io.reactivex.Observable

@Module
class MtfCreateOrderTicketModule {

    /**
     * Returns the streams object itself, so consumers of SizeBoundaryStream share state with every
     * other view of the same ticket.
     */
    @Provides
    fun provideSizeBoundaryStream(streams: MtfCreateOrderStreams) : SizeBoundaryStream = streams

    @Provides
    fun provideDealRestrictionsStream(streams: MtfCreateOrderStreams) : DealRestrictionsStream = streams

    /**
     * The qualifier keeps this binding apart from any other profit and loss stream of the same
     * type in the graph.
     */
    @MtfSellProfitLoss
    @Provides
    fun provideSellProfitLoss(mtfCreateOrderStreams: MtfCreateOrderStreams) = mtfCreateOrderStreams.getSellProfitLoss()

    /**
     * The presenter is generic over model and streams, so the type arguments here choose the
     * create-order variant.
     */
    @Provides
    fun provideOrderPreviewPresenter(orderPreviewPresenter: OrderPreviewPresenterImpl<MtfCreateOrderModel, MtfCreateOrderStreams>): OrderPreviewPresenter {
        return orderPreviewPresenter
    }

    @Provides
    fun provideMtfProfitLossPresenter(presenter: CreateOrderProfitLossPresenter) : MtfProfitLossPresenter = presenter

    @Provides
    fun provideTrackingMapper(): AppDealingTrackingMapper<MtfCreateOrderModel> = TrackingMapperFactory.mtfCreateOrderMapper()

    /**
     * This is the root binding for this module: the size, restriction, ticket, consideration and
     * charges bindings all resolve through it to binder.ticketStreams.
     */
    @Provides
    fun provideMtfCreateOrderStreams(binder: DealTicketBinder<Data, MtfCreateOrderModel, MtfCreateOrderStreams>) : MtfCreateOrderStreams = binder.ticketStreams

    @MtfConsiderationStream
    @Provides
    fun provideConsiderationStream(mtfCreateOrderStreams: MtfCreateOrderStreams) : Flowable<Optional<MultipleCurrencyAmount>> = mtfCreateOrderStreams.potentialPositionValue

    @Provides
    fun provideEstimateChargesStreams(mtfCreateOrderStreams: MtfCreateOrderStreams) : Observable<EstimateCharges> = mtfCreateOrderStreams.estimateCharges

    @Provides
    fun provideTicketStreams(streams: MtfCreateOrderStreams) : TicketStreams = streams


    /**
     * The trailing comma in the parameter list is legal Kotlin and has no effect on the binding.
     */
    @Provides
    fun provideConfirmationResultFormatter(formatter : MtfConfirmationResultFormatter,): ConfirmationResultFormatter = formatter
}
