/*
 * Binds the multi-order edit ticket's dependencies for Dagger, in parallel with the create-order
 * module but over MtfModifyOrderModel and MtfEditOrderStreams. The MtfEditOrderStreams comes from
 * the DealTicketBinder, and the consideration, charges and ticket streams bindings are all read
 * from it. Since both modules bind the same qualified and unqualified types, they cannot be
 * installed in one component without duplicate bindings.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Module
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.Data
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfModifyOrderModel
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.OrderPreviewPresenter
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.OrderPreviewPresenterImpl
import com.ig.android.core.dealing.deal.mtf.deal.profitloss.EditOrderProfitLossPresenter
import com.ig.android.core.dealing.deal.mtf.deal.profitloss.MtfProfitLossPresenter
import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper
import com.ig.android.core.dealing.deal.tracking.TrackingMapperFactory
import com.ig.android.core.dealing.di.MtfConsiderationStream
import com.ig.android.core.dealing.trade.MtfEditOrderStreams
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.charges.data.EstimateCharges

import dagger.Provides

import io.reactivex.Flowable
import io.reactivex.Observable

@Module
class MtfOrderTicketModule {

    @Provides
    fun provideOrderPreviewPresenter(orderPreviewPresenter: OrderPreviewPresenterImpl<MtfModifyOrderModel, MtfEditOrderStreams>) : OrderPreviewPresenter = orderPreviewPresenter

    /**
     * Returns the EditOrderProfitLossPresenter object itself, so nothing is constructed or
     * injected for it.
     */
    @Provides
    fun provideMtfProfitLossPresenter() : MtfProfitLossPresenter = EditOrderProfitLossPresenter

    /**
     * This is the root binding that every streams-based provider below depends on.
     */
    @Provides
    fun provideMtfEditOrderStreams(binder: DealTicketBinder<Data, MtfModifyOrderModel, MtfEditOrderStreams>) : MtfEditOrderStreams = binder.ticketStreams

    @MtfConsiderationStream
    @Provides
    fun provideConsiderationStream(streams: MtfEditOrderStreams) : Flowable<Optional<MultipleCurrencyAmount>> = streams.potentialPositionValue

    @Provides
    fun provideTrackingMapper(): AppDealingTrackingMapper<MtfModifyOrderModel> = TrackingMapperFactory.mtfEditOrderMapper()

    @Provides
    fun provideEstimateChargesStreams(streams: MtfEditOrderStreams) : Observable<EstimateCharges> = streams.estimateCharges

    @Provides
    fun provideTicketStreams(streams: MtfEditOrderStreams) : TicketStreams = streams
}
