/*
 * Supplies the FX-specific parts of a create-position ticket: CreatePositionStreams read from the
 * FX ticket binder, the swap cost flow taken from those streams, a fixed advanced options stream
 * and the FX position tracking mapper. CommonCreatePositionTicketModule depends on the
 * CreatePositionStreams bound here.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Module
import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.fxticket.create.Data
import com.ig.android.core.dealing.deal.tracking.AppDealingTrackingMapper
import com.ig.android.core.dealing.deal.tracking.TrackingMapperFactory
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel

import dagger.Provides

import io.reactivex.Flowable
import io.reactivex.Observable

@Module
class CreateFxPositionTicketModule {

    @Provides
    fun provideCreatePositionStreams(binder: DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>):
            CreatePositionStreams = binder.ticketStreams

    @Provides
    fun provideSwapCostsStream(streams: CreatePositionStreams):
            Flowable<Optional<MultipleCurrencyAmount>> = streams.swapCost

    /**
     * Emits Empty once and then completes, so subscribers never receive a selected
     * PositionOrderType from this binding.
     */
    @Provides
    fun provideAdvancedOptionsModelStream(): Observable<Optional<PositionOrderType>> =
            Observable.just<Optional<PositionOrderType>>(Empty)

    @Provides
    fun provideTrackingMapper(): AppDealingTrackingMapper<CreatePositionModel> =
            TrackingMapperFactory.createFxPositionMapper()
}
