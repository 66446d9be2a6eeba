/*
 * Maps a market-and-position pair to its optional OTC position detail and leaves the Optional in
 * place, so an absent position still reaches downstream code.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.PositionData

import io.reactivex.functions.Function

internal class OtcDetailOptionalSelector :
    Function<Pair<MarketData.Detail, Optional<PositionData.Otc.Detail>>, Optional<PositionData.Otc.Detail>> {

    companion object {
        val instance = OtcDetailOptionalSelector()
    }

    override fun apply(marketAndPosition: Pair<MarketData.Detail, Optional<PositionData.Otc.Detail>>) = marketAndPosition.second
}
