/*
 * Derives each streaming parameter from one SubscriptionConfiguration: the item string, the field
 * list, the max frequency, and the mapping of a received update into a MarketDataUpdate.
 */
package com.ig.android.core.dealing.marketdata.subscription

import com.ig.android.core.base.getStringValueOrEmpty
import com.ig.lightstreamer.subscription.MaxFrequency
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import javax.inject.Inject

class MarketDataSubscriptionDetails @Inject constructor() {
    /**
     * Reads one string per schema entry, in schema order, so position n of the result matches
     * schema[n].
     */
    fun toMarketDataUpdate(
        update: StreamerItemUpdate,
        subscriptionConfiguration: SubscriptionConfiguration
    ) = MarketDataUpdate(
        subscriptionConfiguration.toFields().map { update.getStringValueOrEmpty(it) }
    )

    fun getSubscriptionString(subscriptionConfiguration: SubscriptionConfiguration) =
        subscriptionConfiguration.subscriptionString

    fun getFields(subscriptionConfiguration: SubscriptionConfiguration) =
        subscriptionConfiguration.toFields()

    // MERGE subscriptions use a fixed frequency instead of the configured one
    fun getMaxFrequency(subscriptionConfiguration: SubscriptionConfiguration) =
        if (subscriptionConfiguration.subscriptionMode == SubscriptionMode.MERGE) {
            mergeFrequency
        } else {
            subscriptionConfiguration.getMaxFrequency()
        }

    companion object {
        /**
         * A MaxFrequency of 1.0 is used for every MERGE configuration, whatever its
         * updateFrequency holds.
         */
        private val mergeFrequency = MaxFrequency(1.0)
    }
}
