/*
 * Turns a SubscriptionConfiguration into a streaming subscription and exposes its item updates as
 * a Flowable of MarketDataUpdate. MarketDataSubscriptionDetails supplies the item string, fields
 * and max frequency, and converts each raw update back using the same configuration.
 */
package com.ig.android.core.dealing.marketdata.subscription

import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.StreamerSubscription
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

class MarketDataSubscription @Inject constructor(
    private val rxStreamerClient: RxStreamerClient,
    private val marketDataSubscriptionDetails: MarketDataSubscriptionDetails
) {
    /**
     * The builder is always set to merge mode here; subscriptionMode only changes which max
     * frequency the details object returns.
     */
    private fun buildSubscription(configuration: SubscriptionConfiguration): StreamerSubscription = StreamerSubscription.builder()
        .mergeMode()
        .withItem(Item(marketDataSubscriptionDetails.getSubscriptionString(configuration)))
        .withFields(*marketDataSubscriptionDetails.getFields(configuration))
        .withMaxFrequency(marketDataSubscriptionDetails.getMaxFrequency(configuration))
        .build()

    /**
     * LATEST keeps only the newest update when the subscriber falls behind, dropping older ones.
     */
    fun subscribe(subscriptionConfiguration: SubscriptionConfiguration): Flowable<MarketDataUpdate> =
        rxStreamerClient.create(
            RxStreamerSubscription(
                buildSubscription(subscriptionConfiguration),
                { marketDataSubscriptionDetails.toMarketDataUpdate(it, subscriptionConfiguration) },
                BackpressureStrategy.LATEST
            )
        )
}
