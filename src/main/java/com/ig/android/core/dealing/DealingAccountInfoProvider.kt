/*
 * Gives account details both as a stream of DealingAccountInfo values and as properties that can
 * be read directly.
 */
package com.ig.android.core.dealing

import com.ig.android.core.base.AccountType
import io.reactivex.Observable

interface DealingAccountInfoProvider {

    val securityToken: String
    fun observeAccountInfo(): Observable<DealingAccountInfo>

    val isDemoClient: Boolean
    val clientLocale: String
    val decimalPlaces: Int
    val accountType: AccountType
    val accountId: String
    /**
     * Nullable, like the matching DealingAccountInfo field, so callers must handle its absence.
     */
    val trackingId: String?
    val isControlledRisk: Boolean
    val currencyIsoCode: String
    val siteId: String
    val swapBand: Int
    val currencyExchangeRateEpic: String?
}
