/*
 * Tells the deal screen whether stops and limits may be set on the current market.
 */
package com.ig.android.core.dealing

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.Single
import javax.inject.Inject

class StopsLimitsAllowedProvider @Inject constructor(
    private val mode: Mode,
    private val accountInfoProvider: DealingAccountInfoProvider,
    private val marketDealerStreams: MarketDealerStreams
) {
    fun observeStopsLimitsAllowed(): Single<Boolean> {
        // Knockout mode on a Forex account always answers false at once, without waiting on the
        // market stream.
        return if (mode.isKnockout && accountInfoProvider.accountType == AccountType.Forex) {
            Single.just(false)
        } else {
            // Takes only the first market detail emitted; firstOrError fails the Single if the
            // stream completes empty.
            marketDealerStreams.marketDetail
                .firstOrError()
                .map { it.isStopsLimitsAllowed }
        }
    }
}
