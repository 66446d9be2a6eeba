/*
 * Supplies the standard position ticket's tracking mapper, order-type stream and ticket streams;
 * the last two are both taken from the ticket binder.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Module
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.create.Data
import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper
import com.ig.android.core.dealing.deal.tracking.TrackingMapperFactory
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import dagger.Provides
import io.reactivex.Observable

/**
 * Factory module to build single dependencies for the [CreatePositionTicketComponent].
 */
@Module
class CreatePositionTicketModule {


    @Provides
    fun provideTrackingMapper(): AppDealingTrackingMapper<CreatePositionModel> = TrackingMapperFactory.createPositionMapper()

    /**
     * The binder key uses the Data type from the create package, not the knockout one, so it does
     * not clash with the knockout ticket's binder. Each model maps to its slippage order type, and
     * any slippage that is not OrderType makes the cast fail and errors the stream.
     */
    @Provides
    fun provideAdvancedOptionsModelStream(binder: DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>): Observable<Optional<PositionOrderType>> =
            binder.models.map(PositionOrderTypeMapper.instance)

    @Provides
    fun provideCreatePositionStreams(binder: DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>): CreatePositionStreams =
            binder.ticketStreams

}
