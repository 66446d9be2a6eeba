/*
 * Converts a subscription and mode to SubscriptionData, or null to skip it.
 */
package com.ig.android.core.chart.streaming

interface SubscriptionMapper {
    fun mapSubscription(subscription: String, mode: String): SubscriptionData?
}
