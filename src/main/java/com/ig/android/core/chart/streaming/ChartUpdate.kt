/*
 * Holds one streamed chart update, tagged with its subscription id.
 */
package com.ig.android.core.chart.streaming

data class ChartUpdate(
        val subscriptionId: String,
        val update: String
)
