/*
 * Gives the account type for synchronous reads, and an Observable stream of MarketsAccountInfo.
 */
package com.zenmeria.android.markets

import com.ig.android.core.base.AccountType
import io.reactivex.Observable

interface MarketsAccountInfoProvider {
    val accountType: AccountType
    fun observeAccountInfo(): Observable<MarketsAccountInfo>
}
