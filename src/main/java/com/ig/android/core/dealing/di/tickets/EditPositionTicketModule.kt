/*
 * Wires the edit-position ticket: position-specific implementations behind shared interfaces, the
 * POSITION deal type, stop types that include trailing stops, and stop/limit hints. Every
 * stream-derived binding starts from the EditPositionStreams taken from the binder. That object is
 * handed out as EstimateStreams and TicketStreams, and its limit and stop hint Flowables are
 * exposed under qualifiers. The unit stream emits LEVEL once and never changes, so stops and
 * limits are entered only as levels on this ticket.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.MarketStatusAvailability
import com.ig.android.core.dealing.PositionMarketStatusAvailability
import com.ig.android.core.dealing.deal.ConfirmationResultFormatter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.RegularConfirmationResultFormatter
import com.ig.android.core.dealing.deal.edit.Data
import com.ig.android.core.dealing.deal.stoplimit.StopLimitUnit
import com.ig.android.core.dealing.deal.stoplimit.StopLimitUnit.LEVEL
import com.ig.android.core.dealing.deal.stoplimit.SupportedStopType
import com.ig.android.core.dealing.deal.stoplimit.SupportedStopType.Guaranteed
import com.ig.android.core.dealing.deal.stoplimit.SupportedStopType.Normal
import com.ig.android.core.dealing.deal.stoplimit.SupportedStopType.Trailing
import com.ig.android.core.dealing.deal.stoplimit.TrailingOption.DISTANCE_AND_STEP
import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper
import com.ig.android.core.dealing.deal.tracking.TrackingMapperFactory
import com.ig.android.core.dealing.di.LimitInLevelHint
import com.ig.android.core.dealing.di.StopInLevelHint
import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.EstimateStreams
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.widget.marketstatistics.EditPositionMarketStatisticsInteractor
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsInteractor

import dagger.Module
import dagger.Provides

import io.reactivex.Flowable
import io.reactivex.Observable

@Module
class EditPositionTicketModule {

	@Provides fun provideMarketStatusAvailability(positionMarketStatusAvailability: PositionMarketStatusAvailability): MarketStatusAvailability = positionMarketStatusAvailability

	@Provides fun provideConfirmationResultFormatter(formatter: RegularConfirmationResultFormatter): ConfirmationResultFormatter = formatter

	@Provides fun provideDealType(): DealType = DealType.POSITION

	@Provides fun provideEditPositionStreams(binder: DealTicketBinder<Data, EditPositionModel, EditPositionStreams>): EditPositionStreams = binder.ticketStreams

	@Provides fun provideEstimateStreams(streams: EditPositionStreams): EstimateStreams = streams

	/**
	 * Statistics views injected by this component get the edit-position interactor, while the
	 * market details component binds a different one for the same layout type.
	 */
	@Provides fun provideMarketStatisticsInteractor(interactor: EditPositionMarketStatisticsInteractor): MarketStatisticsInteractor = interactor

	/**
	 * Both hints are Flowable<String>; the qualifiers keep the two bindings apart, and dropping
	 * one would make Dagger report a duplicate binding.
	 */
	@Provides
	@LimitInLevelHint
	fun provideLimitInLevelHint(streams: EditPositionStreams): Flowable<String> = streams.limitHint

	/**
	 * A single LEVEL emission followed by completion, so any consumer that maps the unit, for
	 * example to decide whether to show an estimate, sees only the LEVEL case.
	 */
	@Provides fun provideStopLimitUnitChanges(): Observable<StopLimitUnit> = Observable.just(LEVEL)

	@Provides
	@StopInLevelHint
	fun provideStopInLevelHint(streams: EditPositionStreams): Flowable<String> = streams.stopHint

	/**
	 * Same as the edit-order list plus Trailing with the DISTANCE_AND_STEP option.
	 */
	@Provides fun provideSupportedStopTypes(): Observable<List<SupportedStopType>> {
		return Observable.just(
			listOf(
				Normal,
				Guaranteed,
				Trailing(DISTANCE_AND_STEP)
			)
		)
	}

	@Provides fun provideTrackingMapper(): AppDealingTrackingMapper<EditPositionModel> = TrackingMapperFactory.editPositionMapper()

	@Provides fun provideTicketStreams(streams: EditPositionStreams): TicketStreams = streams
}
