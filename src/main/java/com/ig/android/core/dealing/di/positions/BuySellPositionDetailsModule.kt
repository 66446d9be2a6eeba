/*
 * Dagger module that exposes two qualified streams of aggregated position details from the
 * component's one AggregatedPositionDealer, each held once per DealScope component. The
 * BuyPositionsDetails stream reads the dealer's aggregatedDetails property, and the
 * SellPositionsDetails stream reads aggregatedDetailsStream.
 */
package com.ig.android.core.dealing.di.positions

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.di.BuyPositionsDetails
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.SellPositionsDetails
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable

@Module
class BuySellPositionDetailsModule {

    @DealScope
    @BuyPositionsDetails
    @Provides
    fun provideBuyPositionsDetails(dealer: AggregatedPositionDealer): Flowable<PositionDetails.Otc.Aggregated> = dealer.aggregatedDetails

    @DealScope
    @SellPositionsDetails
    @Provides
    fun provideSellPositionsDetails(dealer: AggregatedPositionDealer): Flowable<PositionDetails.Otc.Aggregated> = dealer.aggregatedDetailsStream
}
