/*
 * Dagger module that binds the view-data parsers and the order-type determiner used when closing
 * positions.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer
import com.ig.android.core.dealing.deal.close.ClosePositionViewDataParser
import com.ig.android.core.dealing.deal.close.Data
import com.ig.android.core.dealing.deal.fxticket.close.CloseFxPositionViewDataParser
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel

import dagger.Module
import dagger.Provides

@Module
class CommonClosePositionModule {

    /**
     * Binds ClosePositionViewDataParser to the ViewDataParser interface; the two parser bindings
     * differ in their Data type argument, so Dagger keys them separately and needs no qualifier.
     */
    @Provides
    fun provideClosePositionViewDataParser(parser: ClosePositionViewDataParser): ViewDataParser<ClosePositionModel, Data> {
        return parser
    }

    /**
     * Same kind of binding for the FX close ticket, whose Data is the fxticket.close type rather
     * than deal.close.Data.
     */
    @Provides
    fun provideFxClosePositionViewDataParser(parser: CloseFxPositionViewDataParser): ViewDataParser<ClosePositionModel, com.ig.android.core.dealing.deal.fxticket.close.Data> {
        return parser
    }

    /**
     * Built from the same two arguments as the create-side determiner, so only the qualifier tells
     * the two bindings apart.
     */
    @DealScope
    @Provides
    @ClosePositionOrderTypeDeterminer
    fun providePositionOrderTypeDeterminerForClose(
        marketDealerStreams: MarketDealerStreams,
        dealingConfiguration: DealingConfiguration
    ): PositionOrderTypeDeterminer = PositionOrderTypeDeterminer(dealingConfiguration, marketDealerStreams)
}
