/*
 * Builds a PositionValueCalculator from the scaling factor and lot size of standard or MTF market
 * data.
 */
package com.ig.android.core.dealing.trade.positions.positionvalue

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MtfMarketData

class PositionValueCalculatorFactory {
    fun createCalculator(marketData: MarketData) = PositionValueCalculator(marketData.scalingFactor, marketData.lotSize)

    fun createCalculator(mtfMarketData: MtfMarketData) = PositionValueCalculator(mtfMarketData.scalingFactor, mtfMarketData.lotSize)
}
