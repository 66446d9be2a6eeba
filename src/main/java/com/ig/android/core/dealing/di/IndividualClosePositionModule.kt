/*
 * Exposes the close position ticket from PositionDealer as a DealTicket binding, cached per
 * DealScope component so every consumer within one deal gets that same ticket object.
 */
package com.ig.android.core.dealing.di

import dagger.Module
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.positions.PositionDealer
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import dagger.Provides

@Module
class IndividualClosePositionModule {

    @DealScope
    @Provides
    fun provideClosePositionTicket(dealer: PositionDealer): DealTicket<ClosePositionModel, ClosePositionStreams> {
        return dealer.closePositionTicket
    }
}
