/*
 * Opens a streaming subscription for one account's alert messages through RxStreamerClient and
 * returns each message as a Flowable of strings. The subscription uses distinct mode with the item
 * name and field list from AlertLsUpdateSubscriptionDetails.
 */
package com.ig.android.core.dealing.alerts.ls

import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.StreamerSubscription
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

internal class AlertLsUpdatesSubscription @Inject constructor(
    private val rxStreamerClient: RxStreamerClient,
    private val subscriptionDetails: AlertLsUpdateSubscriptionDetails
) {

    private fun buildSubscription(accountId: String): StreamerSubscription {

        val subscriptionBuilder = StreamerSubscription.builder()
            .distinctMode()
            .withItem(Item(subscriptionDetails.buildItemName(accountId)))

        return subscriptionBuilder.withFields(*subscriptionDetails.fields)
            .build()

    }

    /**
     * Each call builds a new StreamerSubscription for the given account.
     */
    fun subscribeToAccount(accountId: String): Flowable<String> {
        // Empty strings from parseItem are dropped here, before they reach the mapper.
        return rxStreamerClient.create(
            RxStreamerSubscription(
                buildSubscription(accountId),
                subscriptionDetails::parseItem,
                BackpressureStrategy.LATEST
            )
        ).filter { it.isNotEmpty() }
    }

}
