/*
 * Provides the FX close ticket's streams from its DealTicketBinder, an advanced options stream and
 * a tracking mapper for ClosePositionModel.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.fxticket.close.Data
import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper
import com.ig.android.core.dealing.deal.tracking.TrackingMapperFactory
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class CloseFxPositionTicketModule {

    /**
     * Returns the binder's own ticketStreams, so injectees share the binder's streams instead of
     * getting separate ones.
     */
    @Provides
    fun provideClosePositionStreams(binder: DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams>)
            : ClosePositionStreams = binder.ticketStreams

    /**
     * The FX close ticket has no advanced order type: this stream emits Empty once and completes,
     * whereas ClosePositionTicketModule derives the value from the ticket's models.
     */
    @Provides
    fun provideAdvancedOptionsModelStream(): Observable<Optional<PositionOrderType>> =
            Observable.just(Empty)

    @Provides
    fun provideTrackingMapper(): AppDealingTrackingMapper<ClosePositionModel> =
        TrackingMapperFactory.closeFxPositionMapper()
}
