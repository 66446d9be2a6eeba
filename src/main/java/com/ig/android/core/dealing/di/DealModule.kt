/*
 * Dagger module created with an epic. It provides that string under @Epic, and derives
 * @DecimalPlacesFactor from the MarketDealer's first market detail.
 */
package com.ig.android.core.dealing.di

import dagger.Module
import com.ig.android.core.dealing.trade.positions.MarketDealer

import dagger.Provides

import io.reactivex.Single

@Module
class DealModule(private val epic: String) {

    @Epic
    @Provides
    fun provideEpic(): String = epic

    @DecimalPlacesFactor
    @Provides
    fun provideDecimalPlacesFactor(dealer: MarketDealer): Single<Int> =
            dealer.marketDetail.firstOrError().map {
                it.decimalPlacesFactor
            }
}
