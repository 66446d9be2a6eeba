/*
 * Opens the swap rates stream for a market and the account's swap band.
 */
package com.ig.android.core.dealing.trade.swap

import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.streaming.StreamRepository
import com.ig.android.core.dealing.streaming.swap.SwapRates
import io.reactivex.Flowable
import io.reactivex.Observable

class SwapRatesProvider(
    account: Account,
    marketData: Observable<out MarketData>,
    streamRepository: StreamRepository
) {
    /**
     * Only the first market data item is used, and later ones are ignored. If marketData completes
     * with no items, the result completes empty.
     */
    val swapRates: Flowable<SwapRates> =
        marketData.firstElement().flatMapPublisher { streamRepository.streamSwapRates(it.epic, account.swapBand) }
}
