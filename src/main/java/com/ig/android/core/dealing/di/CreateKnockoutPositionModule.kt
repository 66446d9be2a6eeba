/*
 * Dagger module for opening knockout positions: it binds the knockout view-data parser and exposes
 * the MarketDealer's knockout create ticket.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.create.knockout.CreateKnockoutPositionViewDataParser
import com.ig.android.core.dealing.deal.create.knockout.Data
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel

import dagger.Module
import dagger.Provides

@Module
class CreateKnockoutPositionModule {

    /**
     * Binds the concrete knockout parser to ViewDataParser with create.knockout.Data, a key
     * distinct from the plain create parser's.
     */
    @Provides
    fun provideCreateKnockoutPositionViewDataParser(parser: CreateKnockoutPositionViewDataParser): ViewDataParser<CreatePositionModel, Data> {
        return parser
    }

    @DealScope
    @Provides
    fun provideCreateKnockoutPositionTicket(dealer: MarketDealer): DealTicket<CreatePositionModel, KnockoutCreatePositionStreams> {
        return dealer.knockoutCreatePositionTicket
    }

}
