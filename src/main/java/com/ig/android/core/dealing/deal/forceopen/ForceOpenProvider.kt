/*
 * Decides from the first account info whether force open can be offered.
 */
package com.ig.android.core.dealing.deal.forceopen

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import io.reactivex.Single
import javax.inject.Inject

class ForceOpenProvider @Inject constructor(
        private val accountInfoProvider: DealingAccountInfoProvider
) {
    fun isForceOpenAvailable(): Single<Boolean> = accountInfoProvider
            .observeAccountInfo()
            .firstOrError()
            .map {
                // True only for accounts that are not controlled risk, have alignNwtpDealSettings
                // set, and whose provider account type is neither Options nor Forex; the type is
                // read from the provider, not from the emitted info.
                !it.controlledRisk &&
                        it.alignNwtpDealSettings &&
                        accountInfoProvider.accountType != AccountType.Options &&
                        accountInfoProvider.accountType != AccountType.Forex
            }
}
