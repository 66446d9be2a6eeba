/*
 * Supplies the bindings that a create-position ticket shares across markets.
 * CreatePositionStreams, which the enclosing graph must provide, is exposed under each stream
 * interface the ticket consumes, and its limit hint, stop hint and potential position value flows
 * are published under qualifiers. The stop/limit unit preference is mapped to a StopLimitUnit
 * stream, and that stream drives the list of stop types the ticket offers. A change of preference
 * therefore re-emits the list.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Module
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.MarketStatusAvailability
import com.ig.android.core.dealing.PositionMarketStatusAvailability
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.deal.ConfirmationResultFormatter
import com.ig.android.core.dealing.deal.RegularConfirmationResultFormatter
import com.ig.android.core.dealing.deal.stoplimit.StopLimitUnit
import com.ig.android.core.dealing.deal.stoplimit.SupportedStopType
import com.ig.android.core.dealing.deal.stoplimit.TrailingOption
import com.ig.android.core.dealing.di.LimitInLevelHint
import com.ig.android.core.dealing.di.PositionValueStream
import com.ig.android.core.dealing.di.StopInLevelHint
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import com.ig.android.core.dealing.trade.BidOfferLimitStream
import com.ig.android.core.dealing.trade.CommissionStream
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.EstimateStreams
import com.ig.android.core.dealing.trade.NotionalValueStream
import com.ig.android.core.dealing.trade.SizeBoundaryStream
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.ValuePerPipStream
import com.ig.android.core.dealing.widget.button.AdditionalInfoPresenter
import com.ig.android.core.dealing.widget.button.DealButtonLabelPresenter

import dagger.Provides

import io.reactivex.Flowable
import io.reactivex.Observable

@Module
class CommonCreatePositionTicketModule {

    @Provides
    fun provideMarketStatusAvailability(positionMarketStatusAvailability: PositionMarketStatusAvailability):
            MarketStatusAvailability = positionMarketStatusAvailability

    @Provides
    fun provideConfirmationResultFormatter(formatter: RegularConfirmationResultFormatter):
            ConfirmationResultFormatter = formatter

    /**
     * Consumers read DealType to tell a position ticket from an order ticket; a component may hold
     * only one DealType binding.
     */
    @Provides
    fun provideDealType(): DealType = DealType.POSITION

    @Provides
    fun provideBidOfferLimitStream(streams: CreatePositionStreams): BidOfferLimitStream = streams

    @Provides
    fun provideAdditionalInfoPresenter(presenter: DealButtonLabelPresenter): AdditionalInfoPresenter =
            presenter

    /**
     * The preference emits a boolean: true maps to LEVEL and false maps to DISTANCE. Dagger passes
     * this Observable<StopLimitUnit> as the argument of provideSupportedStopTypes below.
     */
    @Provides
    fun provideStopLimitUnitChanges(dealPreferencesStorage: DealPreferencesStorage): Observable<StopLimitUnit> =
            dealPreferencesStorage.observeStopsAndLimitsAsLevel()
                    .map { if (it) StopLimitUnit.LEVEL else StopLimitUnit.DISTANCE }

    // Guaranteed and trailing stops are only offered when stops are entered as a distance
    @Provides
    fun provideSupportedStopTypes(stopUnit: Observable<StopLimitUnit>): Observable<List<SupportedStopType>> =
            stopUnit.map {
                // Each unit emission yields a new list. For example, a true preference gives LEVEL
                // and so only [Normal], while false gives DISTANCE and [Normal, Guaranteed,
                // Trailing(STEP)]. The when is used as an expression, so adding a value to
                // StopLimitUnit stops this from compiling until it has its own branch.
                when (it) {
                    StopLimitUnit.LEVEL -> listOf<SupportedStopType>(
                            SupportedStopType.Normal
                    )
                    StopLimitUnit.DISTANCE -> listOf(
                            SupportedStopType.Normal,
                            SupportedStopType.Guaranteed,
                            SupportedStopType.Trailing(TrailingOption.STEP)
                    )
                }
            }

    @Provides
    fun provideCommissionStreams(streams: CreatePositionStreams): CommissionStream = streams

    @Provides
    fun provideEstimateStreams(streams: CreatePositionStreams): EstimateStreams = streams

    @Provides
    @LimitInLevelHint
    fun provideLimitInLevelHint(streams: CreatePositionStreams): Flowable<String> = streams.limitHint

    @Provides
    fun provideNotionalValueStreams(streams: CreatePositionStreams): NotionalValueStream = streams

    @Provides
    fun providePerPipStreams(streams: CreatePositionStreams): ValuePerPipStream = streams

    /**
     * The qualifier stops this flow from clashing with the unqualified swap cost flow of the same
     * type, which CreateFxPositionTicketModule adds in the FX position component.
     */
    @Provides
    @PositionValueStream
    fun providePositionValueStream(streams: CreatePositionStreams):
            Flowable<Optional<MultipleCurrencyAmount>> = streams.potentialPositionValue

    @Provides
    fun provideSizeBoundaryStream(streams: CreatePositionStreams): SizeBoundaryStream = streams

    @Provides
    @StopInLevelHint
    fun provideStopInLevelHint(streams: CreatePositionStreams): Flowable<String> = streams.stopHint

    @Provides
    fun provideTicketStreams(streams: CreatePositionStreams): TicketStreams = streams
}
