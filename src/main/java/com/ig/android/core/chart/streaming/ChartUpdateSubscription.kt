/*
 * Turns a subscription description, an item and a streaming mode into a streamer subscription,
 * then wraps it so that each item update becomes a ChartUpdate. subscribe picks the RAW, MERGE or
 * DISTINCT builder from the mode. All three builders use the description's schema as the field
 * list, but only MERGE and DISTINCT apply its update frequency as a maximum frequency. Each update
 * is rendered as an array-like string whose first slot is null, tagged with the description's id.
 */
package com.ig.android.core.chart.streaming

import com.ig.android.core.chart.data.SubscriptionDescription
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.MaxFrequency
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.ig.lightstreamer.subscription.StreamerSubscription

import io.reactivex.BackpressureStrategy

class ChartUpdateSubscription {

    private fun buildChartUpdate(description: SubscriptionDescription,
                                 update: StreamerItemUpdate): ChartUpdate {
        // Each schema field's current value is wrapped in single quotes, and a missing value
        // becomes 'null'. For schema [bid, ask] with values 1.2 and 1.3, the result reads [null,
        // '1.2', '1.3']. An empty schema makes reduce throw.
        val fields = description.schema.map { "'${update.getUpdate(Field(it))?.value}'" }
                                      .reduce { acc, field -> "$acc, $field" }
        return ChartUpdate(description.id, "[null, $fields]")
    }

    /**
     * Every builder spreads this into withFields, so field order matches the schema order that
     * buildChartUpdate uses when it reads values.
     */
    private fun buildFields(description: SubscriptionDescription): Array<out Field> {
        return description.schema.map(::Field).toTypedArray()
    }

    private fun buildDistinctSubscription(description: SubscriptionDescription,
                                          subscriptionItem: String): StreamerSubscription {
        return StreamerSubscription.builder().distinctMode()
                .withItem(Item(subscriptionItem))
                .withMaxFrequency(MaxFrequency(description.updateFrequency))
                .withFields(*buildFields(description))
                .build()

    }

    private fun buildMergeSubscription(description: SubscriptionDescription,
                                       subscriptionItem: String): StreamerSubscription {
        return StreamerSubscription.builder().mergeMode()
                .withItem(Item(subscriptionItem))
                .withMaxFrequency(MaxFrequency(description.updateFrequency))
                .withFields(*buildFields(description))
                .build()
    }

    private fun buildRawSubscription(description: SubscriptionDescription,
                                     subscriptionItem: String): StreamerSubscription {
        return StreamerSubscription.builder().rawMode()
                .withItem(Item(subscriptionItem))
                .withFields(*buildFields(description))
                .build()
    }

    fun subscribe(streamingData: SubscriptionData,
                  subscriptionDescription: SubscriptionDescription): RxStreamerSubscription<ChartUpdate> {
        // Only the exact upper-case strings are accepted. Any other mode throws
        // UnsupportedOperationException before a subscription is built.
        val subscription = when(streamingData.streamingMode) {
            "RAW" -> buildRawSubscription(subscriptionDescription, streamingData.subscriptionItem)
            "MERGE" -> buildMergeSubscription(subscriptionDescription, streamingData.subscriptionItem)
            "DISTINCT" -> buildDistinctSubscription(subscriptionDescription, streamingData.subscriptionItem)
            else -> throw UnsupportedOperationException("Not supported subscriptionMode " +
                    subscriptionDescription.mode)
        }

        // BUFFER backpressure queues every update rather than dropping any when downstream
        // consumers lag.
        return RxStreamerSubscription(
                streamerSubscription = subscription,
                itemFactory = { update -> buildChartUpdate(subscriptionDescription, update) },
                backpressureStrategy = BackpressureStrategy.BUFFER)
    }
}
