/*
 * Holds one update's field values by position and compares them by content.
 */
package com.ig.android.core.dealing.marketdata.subscription

class MarketDataUpdate(private val update: List<String>) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other is MarketDataUpdate -> update == other.update
        else -> false
    }

    override fun hashCode() = update.hashCode()

    override fun toString() = buildString {
        // Numbers values from 1, e.g. ["1.2","3.4"] gives {1: 1.2, 2: 3.4}; an empty list throws
        // at update[0].
        append("{").append(1).append(": ").append(update[0])
        update.subList(1, update.size).forEachIndexed { index, value ->
            append(", ").append(index + 2).append(": ").append(value)
        }
        append("}")
    }
}
