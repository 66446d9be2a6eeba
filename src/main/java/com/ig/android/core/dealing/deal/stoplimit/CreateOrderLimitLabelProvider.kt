/*
 * Picks the limit label resource for an order ticket. Forex accounts always get the fixed
 * limit-order string, and every other account type uses the regular limit label provider's stream.
 * The account type is checked on each call.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import io.reactivex.Observable
import javax.inject.Inject

class CreateOrderLimitLabelProvider @Inject constructor(
    private val accountInfoProvider: DealingAccountInfoProvider,
    private val regularLimitLabelProvider: RegularLimitLabelProvider
) : LimitLabelProvider {

    override fun getLabelIds(): Observable<Int> =
        when (accountInfoProvider.accountType) {
            AccountType.Forex -> Observable.just(R.string.limit_order)
            else -> regularLimitLabelProvider.getLabelIds()
        }
}
