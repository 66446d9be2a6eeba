/*
 * Modes of DelayedRatesCombiner: regular ticks, or audited ticks merged with regular ones.
 */
package com.ig.android.core.dealing.trade.rates

internal enum class StreamType {
    DELAYED, AUDITED
}
