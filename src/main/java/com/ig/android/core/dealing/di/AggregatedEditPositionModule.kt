/*
 * Dagger module that exposes the aggregated dealer's edit-position ticket as the DealTicket
 * binding for EditPositionModel and EditPositionStreams.
 */
package com.ig.android.core.dealing.di

import dagger.Module
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel

import dagger.Provides

@Module
class AggregatedEditPositionModule {

    /**
     * The ticket is not built here but read from the injected AggregatedPositionDealer's
     * editPositionTicket property.
     */
    @DealScope
    @Provides
    fun provideEditPositionTicket(dealer: AggregatedPositionDealer): DealTicket<EditPositionModel, EditPositionStreams> =
        dealer.editPositionTicket
}
