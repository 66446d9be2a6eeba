/*
 * Picks the stop label resource for an order ticket. Forex accounts always get the fixed
 * stop-order string, and every other account type uses the regular stop label provider's stream.
 * The account type is checked on each call.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import io.reactivex.Observable
import javax.inject.Inject

class CreateOrderStopLabelProvider @Inject constructor(
    private val accountInfoProvider: DealingAccountInfoProvider,
    private val regularStopLabelProvider: RegularStopLabelProvider
) : StopLabelProvider {

    override fun observeLabelIds(): Observable<Int> =
        when (accountInfoProvider.accountType) {
            AccountType.Forex -> Observable.just(R.string.stop_order)
            else -> regularStopLabelProvider.observeLabelIds()
        }
}
