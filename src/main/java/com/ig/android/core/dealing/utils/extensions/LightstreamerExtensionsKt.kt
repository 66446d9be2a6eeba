/*
 * Reads streamer update fields as strings, defaulting to empty or throwing NullPointerException
 * when absent, and joins fields with commas for subscriptions.
 */
package com.ig.android.core.dealing.utils.extensions

import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.StreamerItemUpdate

internal fun StreamerItemUpdate.valueOrEmpty(field: Field): String {
    return getValueOrDefault(field, "")
}

internal fun Array<out Field>.subscriptionString() = joinToString(",")

internal fun StreamerItemUpdate.valueOrException(field: Field): String {
    return getValue(field)!!
}
