/*
 * Opens the rates stream once the market detail arrives and shares it, replaying the latest tick
 * to new subscribers. The upstream closes as soon as the last subscriber leaves.
 */
package com.ig.android.core.dealing.trade.rates

import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.streaming.StreamRepository
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.Single

class RegularRatesProvider(
    private val account: Account,
    private val streamRepository: StreamRepository,
    marketDataStream: Single<MarketData.Detail>
) {
    val rates: Flowable<Rates> =
        marketDataStream
            .flatMapPublisher {
                streamRepository.streamRates(it, account)
            }
            .replay(1)
            .refCount()
}
