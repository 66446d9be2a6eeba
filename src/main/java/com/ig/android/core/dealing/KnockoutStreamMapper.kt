/*
 * Attaches to each market detail a knockout level stream built from the shared BehaviorSubject, in
 * the same way as DistinctKnockoutMapper.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.trade.rates.MarketDataWithKnockout
import com.ig.android.core.instruments.data.KnockoutLevelSource

import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

import java.math.BigDecimal

internal class KnockoutStreamMapper(private val subject: BehaviorSubject<Optional<BigDecimal>>) :
    Function<MarketData.Detail, MarketDataWithKnockout> {

    /**
     * Each call wraps the subject afresh, and distinctUntilChanged holds back any value equal to
     * the previous one.
     */
    override fun apply(marketDetail: MarketData.Detail) =
        MarketDataWithKnockout(marketDetail, KnockoutLevelSource.Stream(subject.distinctUntilChanged()))
}
