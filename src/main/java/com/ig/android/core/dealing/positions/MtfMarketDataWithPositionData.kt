/*
 * Pairs MTF list market data with the data of one MTF position.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.PositionData

data class MtfMarketDataWithPositionData(
        val marketData: MtfMarketData.List,
        val positionData: PositionData.Mtf)
