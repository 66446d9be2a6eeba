package com.ig.legacy.accounts

import io.reactivex.Observable

/**
 * This interface suppose to provide account info to the legacy app.
 */
interface LegacyAccountInfoProvider {

    /** Updates the session credentials. */
    fun updateSession(cst: String, securityToken: String)

    /** Current active demo account flag. */
    val demoClient: Boolean

    /** Current active account identifier. */
    val accountId: String

    /** Updates having active demo account flag. */
    fun setHasActiveDemoAccount(hasActiveDemoAccount: Boolean)

    /** Streams of current account info like [accountId]. */
    fun observeAccountInfo(): Observable<LegacyAccountInfo>
}
