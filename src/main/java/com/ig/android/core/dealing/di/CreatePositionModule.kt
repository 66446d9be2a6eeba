/*
 * Dagger module for opening positions: it binds three view-data parsers for CreatePositionModel
 * (standard, FX and quick FX), a qualified order-type determiner and the MarketDealer's
 * create-position ticket. The parsers share one model type but differ in their Data type argument,
 * so each gets its own key.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer
import com.ig.android.core.dealing.deal.create.CreatePositionViewDataParser
import com.ig.android.core.dealing.deal.create.Data
import com.ig.android.core.dealing.deal.fxticket.create.CreateFxPositionViewDataParser
import com.ig.android.core.dealing.deal.quickfx.QuickFxCreatePositionViewDataParser
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel

import dagger.Module
import dagger.Provides

@Module()
class CreatePositionModule {

    /**
     * Standard create ticket parser, bound as ViewDataParser with deal.create.Data.
     */
    @Provides
    fun provideCreatePositionViewDataParser(parser: CreatePositionViewDataParser): ViewDataParser<CreatePositionModel, Data> {
        return parser
    }

    /**
     * FX ticket parser, bound with the fxticket.create Data type so it does not clash with the
     * standard one.
     */
    @Provides
    fun provideFxCreatePositionViewDataParser(parser: CreateFxPositionViewDataParser): ViewDataParser<CreatePositionModel, com.ig.android.core.dealing.deal.fxticket.create.Data> {
        return parser
    }

    @DealScope
    @Provides
    fun provideQuickFxCreatePositionViewDataParser(parser: QuickFxCreatePositionViewDataParser): ViewDataParser<CreatePositionModel, com.ig.android.core.dealing.deal.quickfx.Data> {
        return parser
    }

    /**
     * Same construction as the close-side determiner; the CreatePositionOrderTypeDeterminer
     * qualifier keeps the two bindings apart.
     */
    @DealScope
    @Provides
    @CreatePositionOrderTypeDeterminer
    fun providePositionOrderTypeDeterminerForCreate(
        marketDealerStreams: MarketDealerStreams,
        dealingConfiguration: DealingConfiguration
    ): PositionOrderTypeDeterminer = PositionOrderTypeDeterminer(dealingConfiguration, marketDealerStreams)

    /**
     * Read from MarketDealer's createPositionTicket property, the same dealer that supplies the
     * knockout and order tickets elsewhere.
     */
    @DealScope
    @Provides
    fun provideCreatePositionTicket(dealer: MarketDealer): DealTicket<CreatePositionModel, CreatePositionStreams> {
        return dealer.createPositionTicket
    }
}
