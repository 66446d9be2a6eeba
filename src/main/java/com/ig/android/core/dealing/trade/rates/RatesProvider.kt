/*
 * For each distinct pair of market data and knockout source, picks which rates stream to follow
 * and switches to it, dropping the previous one. The result replays the latest tick and stays
 * connected for a second after the last subscriber leaves. It then passes through
 * skipDirectionForFirstTick.
 */
package com.ig.android.core.dealing.trade.rates

import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.isKnockout
import com.ig.android.core.dealing.streaming.StreamRepository
import com.ig.android.core.dealing.utils.extensions.skipDirectionForFirstTick
import com.ig.android.core.instruments.data.KnockoutLevelSource
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class RatesProvider(
    private val account: Account,
    private val streamRepository: StreamRepository,
    marketDataKnockoutStream: Observable<MarketDataWithKnockout>,
    private val delayedRatesCombiner: DelayedRatesCombiner,
    private val regularRatesProvider: RegularRatesProvider
) {
    val rates =
        marketDataKnockoutStream
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { selectRates(it.marketData, it.knockoutLevelSource) }
            .switchMap { it }
            .replay(1)
            .refCount(1, TimeUnit.SECONDS)
            .skipDirectionForFirstTick()

    private fun selectRates(
        data: MarketData,
        knockoutLevelSource: KnockoutLevelSource
    ): Flowable<out Rates> = when {
        // The delayed check comes first, so a delayed knockout market uses the combiner.
        data.isDelayed -> delayedRatesCombiner.rates
        data.isKnockout() -> streamRepository.streamRates(data, account, knockoutLevelSource)
        else -> regularRatesProvider.rates
    }

    fun requestAuditedRates() = delayedRatesCombiner.requestAuditedRates()
}
