/*
 * Maps a subscription by passing the item and streaming mode through unchanged.
 */
package com.ig.android.core.chart.streaming

class ForwardSubscriptionMapper : SubscriptionMapper {

    override fun mapSubscription(chartsSubscription: String, streamingMode: String): SubscriptionData
            = SubscriptionData(chartsSubscription, streamingMode)
}
