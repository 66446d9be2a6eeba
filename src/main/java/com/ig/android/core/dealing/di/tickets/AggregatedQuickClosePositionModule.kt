/*
 * Configures a quick close ticket for aggregated positions on one side, chosen by the Direction
 * passed to the constructor. Injectees receive that direction, and it decides whether the buy or
 * the sell position details stream reaches the ticket. The close ticket itself comes from
 * AggregatedPositionDealer whatever the side. The formatter, view data parser, validation stream
 * and tracking mapper bind the quick close and quick FX implementations.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.deal.ConfirmationResultFormatter
import com.ig.android.core.dealing.deal.QuickFxConfirmationResultFormatter
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.quickfx.QuickClosePositionViewDataParser
import com.ig.android.core.dealing.deal.quickfx.QuickCloseTicketStreamsProvider
import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper
import com.ig.android.core.dealing.deal.tracking.TrackingMapperFactory
import com.ig.android.core.dealing.di.BuyPositionsDetails
import com.ig.android.core.dealing.di.SellPositionsDetails
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import io.reactivex.Observable

@Module
class AggregatedQuickClosePositionModule(private val direction: Direction) {

    @Provides
    fun provideConfirmationResultFormatter(
            formatter: QuickFxConfirmationResultFormatter): ConfirmationResultFormatter =
            formatter

    @Provides
    fun provideQuickClosePositionViewDataParser(parser: QuickClosePositionViewDataParser):
            ViewDataParser<QuickClosePositionModel, Direction> =
            parser

    @Provides
    fun provideDirection(): Direction = direction

    /**
     * Both directions map to the same quickClosePositionTicket. Because this when is an expression
     * it must be exhaustive, so a new Direction value stops compilation here until it is handled.
     */
    @Provides
    fun provideClosePositionTicket(dealer: AggregatedPositionDealer):
            DealTicket<QuickClosePositionModel, TicketStreams> =
            when (direction) {
                Direction.BUY, Direction.SELL -> dealer.quickClosePositionTicket
            }

    /**
     * Example: with Direction.SELL, injectees receive the stream qualified with
     * SellPositionsDetails and the buy stream goes unused.
     */
    @Provides
    fun providePositionDetails(@BuyPositionsDetails
                              buyPositionDetails: Flowable<PositionDetails.Otc.Aggregated>,
                              @SellPositionsDetails
                              sellPositionDetails: Flowable<PositionDetails.Otc.Aggregated>):
            Flowable<PositionDetails.Otc.Aggregated> =
            when (direction) {
                Direction.BUY -> buyPositionDetails
                Direction.SELL -> sellPositionDetails
            }

    /**
     * Calls createStreams on every provision and keeps only its validation stream.
     */
    @Provides
    fun provideModelValidationStatusStream(
        quickCloseTicketStreamsProvider: QuickCloseTicketStreamsProvider
    ): Observable<ModelValidationStatus> =
        quickCloseTicketStreamsProvider.createStreams().validation

    @Provides
    fun provideTrackingMapper(): AppDealingTrackingMapper<QuickClosePositionModel> =
        TrackingMapperFactory.quickClosePositionMapper()
}
