/*
 * Binds the quick create position ticket's dependencies. It uses position-based market status
 * availability and the quick FX confirmation formatter and tracking mapper. It also exposes size
 * boundaries from the CreatePositionStreams held by the DealTicketBinder, which therefore has to
 * be bound in the graph.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Module
import com.ig.android.core.dealing.MarketStatusAvailability
import com.ig.android.core.dealing.PositionMarketStatusAvailability
import com.ig.android.core.dealing.deal.ConfirmationResultFormatter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.QuickFxConfirmationResultFormatter
import com.ig.android.core.dealing.deal.quickfx.Data
import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper
import com.ig.android.core.dealing.deal.tracking.TrackingMapperFactory
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.SizeBoundaryStream
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel

import dagger.Provides

@Module
class QuickCreatePositionTicketModule {

    /**
     * Views asking for MarketStatusAvailability get the position-based implementation here.
     */
    @Provides
    fun provideMarketStatusAvailability(positionMarketStatusAvailability: PositionMarketStatusAvailability)
            : MarketStatusAvailability {
        return positionMarketStatusAvailability
    }

    @Provides
    fun provideConfirmationResultFormatter(formatter: QuickFxConfirmationResultFormatter): ConfirmationResultFormatter {
        return formatter
    }

    @Provides
    fun provideTrackingMapper(): AppDealingTrackingMapper<CreatePositionModel> = TrackingMapperFactory.createPositionQuickFxMapper()

    /**
     * The binder's type arguments must match the ones bound elsewhere exactly, or Dagger will not
     * find it.
     */
    @Provides
    fun provideSizeBoundaryStream(binder: DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>) : SizeBoundaryStream = binder.ticketStreams
}
