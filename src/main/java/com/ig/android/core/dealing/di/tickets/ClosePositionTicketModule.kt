/*
 * Provides the standard close ticket's tracking mapper, its streams, and an advanced options
 * stream derived from the ticket's models.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.close.Data
import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper
import com.ig.android.core.dealing.deal.tracking.TrackingMapperFactory
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class ClosePositionTicketModule {

    @Provides
    fun provideTrackingMapper(): AppDealingTrackingMapper<ClosePositionModel> =
        TrackingMapperFactory.closePositionMapper()

    /**
     * Maps each model emission to the order type held in its slippage. For example, a model whose
     * slippage is a Slippage.OrderType yields that type wrapped by toOptional. A model with any
     * other slippage type errors the stream through the cast in ClosePositionOrderTypeMapper.
     */
    @Provides
    fun provideAdvancedOptionsModelStream(
            binder: DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams>)
            : Observable<Optional<PositionOrderType>> =
            binder.models.map(ClosePositionOrderTypeMapper.instance)

    /**
     * Uses the same binder as the advanced options stream, so the streams and the order types come
     * from one ticket.
     */
    @Provides
    fun provideClosePositionStreams(binder: DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams>)
            : ClosePositionStreams = binder.ticketStreams
}
