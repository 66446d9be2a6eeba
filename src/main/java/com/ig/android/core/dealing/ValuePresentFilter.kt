/*
 * Keeps a market-and-position pair only when its OTC position is a Value, which OtcDetailUnwrapper
 * relies on before it asserts that the detail is non-null.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.Value
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.PositionData

import io.reactivex.functions.Predicate

internal class ValuePresentFilter :
    Predicate<Pair<MarketData.Detail, Optional<PositionData.Otc.Detail>>> {

    companion object {
        val instance = ValuePresentFilter()
    }

    override fun test(t: Pair<MarketData.Detail, Optional<PositionData.Otc.Detail>>) = t.second is Value<*>
}
