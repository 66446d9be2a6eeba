/*
 * Pairs a streamer item name with its streaming mode string.
 */
package com.ig.android.core.chart.streaming

data class SubscriptionData(
    val subscriptionItem: String,
    val streamingMode: String
)
