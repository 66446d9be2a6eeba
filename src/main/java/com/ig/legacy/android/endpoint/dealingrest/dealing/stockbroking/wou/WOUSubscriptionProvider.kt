/*
 * Builds a working order event subscription on each call. It passes WOUManager and the account id,
 * read at that moment, to WorkingOrderEventSubscriptionBuilder.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou

import com.ig.legacy.accounts.LegacyAccountInfoProvider
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription
import javax.inject.Inject

class WOUSubscriptionProvider @Inject constructor(private val accountInfoProvider: LegacyAccountInfoProvider,
                                                  private val wouManager: WOUManager) {

    fun getWOUSubscription(): LightstreamerSubscription {
        return WorkingOrderEventSubscriptionBuilder(wouManager,
                accountInfoProvider.accountId).build()
    }
}
