/*
 * Opens a raw-mode streamer subscription to one item per client and exposes the updates of its
 * single field as strings. Parsing and naming come from LGTSubscriptionDetails. LATEST
 * backpressure keeps only the newest update when the consumer falls behind.
 */
package com.ig.android.core.session.lgt

import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.StreamerSubscription
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

class LGTSubscription @Inject constructor(
    private val rxStreamerClient: RxStreamerClient,
    private val subscriptionDetails: LGTSubscriptionDetails
) {

    fun updates(clientId: String): Flowable<String> =
        rxStreamerClient.create(
            RxStreamerSubscription(
                streamerSubscription = buildSubscription(clientId),
                itemFactory = subscriptionDetails::parseItem,
                backpressureStrategy = BackpressureStrategy.LATEST
            )
        ).filter { it.isNotEmpty() }

    private fun buildSubscription(clientId: String) =
        StreamerSubscription.builder()
            .rawMode()
            .withItem(Item(subscriptionDetails.itemName(clientId)))
            .withFields(*subscriptionDetails.fields)
            .build()
}
