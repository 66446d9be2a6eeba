/*
 * Maps a market-and-position pair to its market detail and discards the optional position; the
 * stateless companion instance can be reused across map calls.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.PositionData

import io.reactivex.functions.Function

internal class OtcMarketDataSelector :
    Function<Pair<MarketData.Detail, Optional<PositionData.Otc.Detail>>, MarketData.Detail> {

    companion object {
        val instance = OtcMarketDataSelector()
    }

    override fun apply(marketAndPosition: Pair<MarketData.Detail, Optional<PositionData.Otc.Detail>>) = marketAndPosition.first
}
