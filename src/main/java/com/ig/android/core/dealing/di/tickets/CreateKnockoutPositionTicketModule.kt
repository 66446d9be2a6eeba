/*
 * Supplies the knockout ticket's individual bindings. Most of them expose one object, the
 * KnockoutCreatePositionStreams taken from the ticket binder, under each stream interface the
 * views ask for. The binder also feeds the order-type stream, which maps every emitted model
 * through KnockoutOrderTypeMapper. The size-change stream comes from the constructor, so the code
 * that creates the component decides which edits reach the ticket.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Module
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.deal.ConfirmationResultFormatter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.RegularConfirmationResultFormatter
import com.ig.android.core.dealing.deal.create.knockout.Data
import com.ig.android.core.dealing.deal.create.knockout.JapaneseNewKnockoutTicketEnabledProvider
import com.ig.android.core.dealing.deal.stoplimit.SupportedStopType
import com.ig.android.core.dealing.deal.stoplimit.TrailingOption
import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper
import com.ig.android.core.dealing.deal.tracking.TrackingMapperFactory
import com.ig.android.core.dealing.di.PositionValueStream
import com.ig.android.core.dealing.di.SizeChanges
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.BidOfferLimitStream
import com.ig.android.core.dealing.trade.CommissionStream
import com.ig.android.core.dealing.trade.EstimateStreams
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams
import com.ig.android.core.dealing.trade.SizeBoundaryStream
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.ValuePerPipStream
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.widget.button.AdditionalInfoPresenter
import com.ig.android.core.dealing.widget.button.DealButtonLabelPresenter
import dagger.Provides
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Factory module to build single dependencies for the [CreateKnockoutPositionTicketComponent].
 */

@Module
class CreateKnockoutPositionTicketModule(
        private val sizeChanges: Observable<String>
) {

   @Provides
   fun provideConfirmationResultFormatter(formatter: RegularConfirmationResultFormatter): ConfirmationResultFormatter = formatter

   /**
    * Unlike the plain position ticket, this mapper is built by the factory from
    * JapaneseNewKnockoutTicketEnabledProvider.
    */
   @Provides
   fun provideTrackingMapper(provider: JapaneseNewKnockoutTicketEnabledProvider): AppDealingTrackingMapper<CreatePositionModel> = TrackingMapperFactory.createKnockoutPositionMapper(provider)

   @Provides
   fun provideDealType(): DealType = DealType.POSITION

   /**
    * This method and the other one-line stream methods return their argument. Requests for
    * BidOfferLimitStream, CommissionStream, EstimateStreams, ValuePerPipStream, SizeBoundaryStream
    * and TicketStreams therefore all resolve to the KnockoutCreatePositionStreams binding, which
    * must implement each of those interfaces.
    */
   @Provides
   fun provideBidOfferLimitStream(streams: KnockoutCreatePositionStreams): BidOfferLimitStream = streams

   @Provides
   fun provideAdditionalInfoPresenter(presenter: DealButtonLabelPresenter): AdditionalInfoPresenter = presenter

   /**
    * Maps each model the binder emits to its order type. The mapper casts the model's slippage to
    * Slippage.OrderType, so any other slippage kind ends this stream with a ClassCastException
    * error.
    */
   @Provides
   fun provideAdvancedOptionsModelStream(binder: DealTicketBinder<Data, CreatePositionModel, KnockoutCreatePositionStreams>):
           Observable<Optional<PositionOrderType>> = binder.models.map(KnockoutOrderTypeMapper.instance)

   @Provides
   fun provideCommissionStreams(streams: KnockoutCreatePositionStreams): CommissionStream = streams

   /**
    * The method is unscoped, so every request reads binder.ticketStreams again instead of caching
    * a value here.
    */
   @Provides
   fun provideKnockoutCreatePositionStreams(binder: DealTicketBinder<Data, CreatePositionModel, KnockoutCreatePositionStreams>):
           KnockoutCreatePositionStreams = binder.ticketStreams

   /**
    * Emits one fixed list and completes: normal, guaranteed, then trailing with the STEP option.
    */
   @Provides
   fun provideSupportedStopTypes(): Observable<List<SupportedStopType>> =
           Observable.just(listOf(SupportedStopType.Normal, SupportedStopType.Guaranteed, SupportedStopType.Trailing(TrailingOption.STEP)))

   @Provides
   fun provideEstimateStreams(streams: KnockoutCreatePositionStreams): EstimateStreams = streams

   /**
    * The qualifier keeps this Observable<String> apart from other string streams in the graph; the
    * return type is inferred from the constructor field.
    */
   @SizeChanges
   @Provides
   fun providesSizeChanges() = sizeChanges

   @Provides
   fun providePerPipStreams(streams: KnockoutCreatePositionStreams): ValuePerPipStream = streams

   @PositionValueStream
   @Provides
   fun providePositionValueStream(streams: KnockoutCreatePositionStreams): Flowable<Optional<MultipleCurrencyAmount>> = streams.potentialPositionValue

   @Provides
   fun provideSizeBoundaryStream(streams: KnockoutCreatePositionStreams): SizeBoundaryStream = streams

   @Provides
   fun provideTicketStreams(streams: KnockoutCreatePositionStreams): TicketStreams = streams


}
