package com.zenmeria.android.accounts.account.model

import com.ig.android.core.base.AccountType
import io.reactivex.Observable

/**
 * The accounts part's view of the session. The plain values are read at call time; accountInfo
 * emits again on every session change.
 */
interface AccountInfoProvider {
    fun accountInfo(): Observable<AccountInfo>
    val accountType: AccountType
    val accountId: String
    val demoClient: Boolean
}
