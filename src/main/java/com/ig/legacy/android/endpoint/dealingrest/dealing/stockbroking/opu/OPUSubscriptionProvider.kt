/*
 * Builds a new OPU subscription on every call from the shared OPUManager and the account id as
 * read at that moment, so a later account change needs another call.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu

import com.ig.legacy.accounts.LegacyAccountInfoProvider
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription
import javax.inject.Inject

/**
 * This class provides a common OPU [LightstreamerSubscription] across different components.
 */
class OPUSubscriptionProvider @Inject constructor(
    private val accountInfoProvider: LegacyAccountInfoProvider,
    private val opuManager: OPUManager,
) {
    fun getOPUSubscription(): LightstreamerSubscription = OpenPositionEventSubscriptionBuilder(
        opuManager,
        accountInfoProvider.accountId
    ).build()
}
