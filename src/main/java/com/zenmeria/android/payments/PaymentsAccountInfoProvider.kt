/*
 * Gives the current token, account id and demo flag directly, plus a stream of full account
 * snapshots.
 */
package com.zenmeria.android.payments

import io.reactivex.Observable

interface PaymentsAccountInfoProvider {
    val securityToken: String
    val accountId: String
    val demoClient: Boolean
    fun observeAccountInfo(): Observable<PaymentsAccountInfo>
}
