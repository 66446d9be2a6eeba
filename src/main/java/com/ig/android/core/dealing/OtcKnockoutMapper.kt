/*
 * Builds market data with a fixed knockout level taken from the OTC position detail carried in the
 * pair.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.trade.rates.MarketDataWithKnockout
import com.ig.android.core.instruments.data.KnockoutLevelSource

import io.reactivex.functions.Function

internal class OtcKnockoutMapper :
    Function<Pair<MarketData.Detail, Optional<PositionData.Otc.Detail>>, MarketDataWithKnockout> {

    companion object {
        val instance = OtcKnockoutMapper()
    }

    /**
     * No assertion is made here: when orNull gives null, ?. yields null and that null goes into
     * optionalOf, so a missing position still produces an output.
     */
    override fun apply(pair: Pair<MarketData.Detail, Optional<PositionData.Otc.Detail>>) =
        MarketDataWithKnockout(pair.first, KnockoutLevelSource.Value(optionalOf(pair.second.orNull()?.knockoutLevel)))
}
