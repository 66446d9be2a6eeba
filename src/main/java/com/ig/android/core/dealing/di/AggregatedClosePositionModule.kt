/*
 * Dagger module that exposes the aggregated dealer's close-position ticket as the DealTicket
 * binding for ClosePositionModel and ClosePositionStreams.
 */
package com.ig.android.core.dealing.di

import dagger.Module
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel

import dagger.Provides

@Module
class AggregatedClosePositionModule {

    /**
     * The ticket is not built here but read from the injected AggregatedPositionDealer's
     * closePositionTicket property.
     */
    @DealScope
    @Provides
    fun provideClosePositionTicket(dealer: AggregatedPositionDealer): DealTicket<ClosePositionModel, ClosePositionStreams> =
        dealer.closePositionTicket
}
