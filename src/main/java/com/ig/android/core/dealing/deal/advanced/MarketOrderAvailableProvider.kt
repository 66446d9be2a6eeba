/*
 * Answers once whether market orders may be used, checking the first market detail's preference;
 * it errors if the stream completes empty.
 */
package com.ig.android.core.dealing.deal.advanced

import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.Single
import javax.inject.Inject

class MarketOrderAvailableProvider @Inject constructor(private val marketDealerStreams: MarketDealerStreams) {
    fun isMarketOrderAvailable(): Single<Boolean> {
        return marketDealerStreams.marketDetail.firstOrError().map(PreferenceAvailabilityFilter.instance)
    }
}
