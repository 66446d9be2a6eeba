/*
 * Builds the regular and delayed rate sources once from one market detail stream and hands both to
 * every RatesProvider it creates. Providers made by one factory therefore share those upstream
 * connections.
 */
package com.ig.android.core.dealing.trade.rates

import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.streaming.StreamRepository
import io.reactivex.Observable
import io.reactivex.Single

internal class RatesFactory(
    private val account: Account,
    private val streamRepository: StreamRepository,
    marketDataStream: Single<MarketData.Detail>
) {
    private val regularRatesProvider = RegularRatesProvider(account, streamRepository, marketDataStream)
    private val delayedRatesCombiner = DelayedRatesCombiner(streamRepository, marketDataStream, account)

    /**
     * Each call builds a new provider, and only the knockout stream differs between them.
     */
    fun createRatesProvider(marketDataKnockoutStream: Observable<MarketDataWithKnockout>) =
        RatesProvider(account, streamRepository, marketDataKnockoutStream, delayedRatesCombiner, regularRatesProvider)
}
