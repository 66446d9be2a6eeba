/*
 * Pairs each market detail with a knockout level stream read from the shared BehaviorSubject, so
 * the level comes from whatever is pushed into that subject.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.trade.rates.MarketDataWithKnockout
import com.ig.android.core.instruments.data.KnockoutLevelSource

import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

import java.math.BigDecimal

internal class DistinctKnockoutMapper(private val subject: BehaviorSubject<Optional<BigDecimal>>) :
    Function<MarketData.Detail, MarketDataWithKnockout> {

    /**
     * distinctUntilChanged drops a level equal to the one just before it, so repeated identical
     * inputs are not emitted again downstream.
     */
    override fun apply(detail: MarketData.Detail) =
        MarketDataWithKnockout(detail, KnockoutLevelSource.Stream(subject.distinctUntilChanged()))
}
