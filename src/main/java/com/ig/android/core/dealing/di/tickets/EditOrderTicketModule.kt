/*
 * Supplies the edit-order ticket's bindings: order-specific implementations behind shared
 * interfaces, the ORDER deal type, a fixed list of stop types and the tracking mapper. The streams
 * object is read from the DealTicketBinder and then also handed out as EstimateStreams and
 * TicketStreams. Views asking for any of the three interfaces therefore receive what the binder's
 * ticketStreams returns.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.MarketStatusAvailability
import com.ig.android.core.dealing.OrderMarketStatusAvailability
import com.ig.android.core.dealing.deal.ConfirmationResultFormatter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.RegularConfirmationResultFormatter
import com.ig.android.core.dealing.deal.order.edit.Data
import com.ig.android.core.dealing.deal.order.edit.ModifyOrderModel
import com.ig.android.core.dealing.deal.stoplimit.SupportedStopType
import com.ig.android.core.dealing.deal.stoplimit.SupportedStopType.Guaranteed
import com.ig.android.core.dealing.deal.stoplimit.SupportedStopType.Normal
import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper
import com.ig.android.core.dealing.deal.tracking.TrackingMapperFactory
import com.ig.android.core.dealing.trade.EditOrderStreams
import com.ig.android.core.dealing.trade.EstimateStreams
import com.ig.android.core.dealing.trade.TicketStreams

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

@Module
class EditOrderTicketModule {

	@Provides fun provideMarketStatusAvailability(orderMarketStatusAvailability: OrderMarketStatusAvailability): MarketStatusAvailability = orderMarketStatusAvailability

	@Provides fun provideConfirmationResultFormatter(formatter: RegularConfirmationResultFormatter): ConfirmationResultFormatter = formatter

	@Provides fun provideDealType(): DealType = DealType.ORDER

	/**
	 * This provider is unscoped, so each request reads binder.ticketStreams again.
	 */
	@Provides fun provideEditOrderStreams(binder: DealTicketBinder<Data, ModifyOrderModel, EditOrderStreams>): EditOrderStreams = binder.ticketStreams

	@Provides fun provideEstimateStreams(streams: EditOrderStreams): EstimateStreams = streams

	@Provides fun provideTicketStreams(streams: EditOrderStreams): TicketStreams = streams

	/**
	 * Emits one list holding Normal and Guaranteed, then completes; trailing stops are not offered
	 * here, unlike the edit-position ticket.
	 */
	@Provides fun provideSupportedStopTypes(): Observable<List<SupportedStopType>> {
		return Observable.just(
			listOf(
				Normal,
				Guaranteed
			)
		)
	}

	@Provides fun provideTrackingMapper(): AppDealingTrackingMapper<ModifyOrderModel> = TrackingMapperFactory.editOrderMapper()
}
