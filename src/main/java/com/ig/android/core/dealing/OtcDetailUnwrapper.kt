/*
 * Replaces the optional OTC position in a market-and-position pair with the bare detail.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.PositionData

import io.reactivex.functions.Function

internal class OtcDetailUnwrapper :
    Function<Pair<MarketData.Detail, Optional<PositionData.Otc.Detail>>, Pair<MarketData.Detail, PositionData.Otc.Detail>> {

    companion object {
        val instance = OtcDetailUnwrapper()
    }

    /**
     * The !! throws when orNull returns null, so ValuePresentFilter has to run first on the same
     * stream.
     */
    override fun apply(marketAndPosition: Pair<MarketData.Detail, Optional<PositionData.Otc.Detail>>) =
        marketAndPosition.first to marketAndPosition.second.orNull()!!
}
