package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel

import dagger.Provides

class AggregatedClosePositionModule {

    /**
     * Scoped to the deal, so every injection point in one deal shares the same close ticket from
     * the aggregated dealer.
     */
    @DealScope
    @Provides
    fun provideAggregatedClosePositionTicket(dealer: AggregatedPositionDealer): DealTicket<ClosePositionModel, ClosePositionStreams> =
        dealer.closePositionTicket2()
}
