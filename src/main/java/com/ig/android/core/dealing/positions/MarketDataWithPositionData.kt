/*
 * Pairs a list market data entry with one position's data, typed by the PositionData subtype.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.PositionData

data class MarketDataWithPositionData<out T : PositionData>(
        val marketData: MarketData.List,
        val positionData: T)
