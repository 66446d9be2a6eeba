package com.ig.android.core.instruments

import com.ig.lightstreamer.subscription.MaxFrequency

/**
 * How often a price stream updates: a dealing ticket gets every update the server sends, lists
 * and other screens one update a second.
 */
enum class Frequency(val value: MaxFrequency) {
    TRADEABLE(MaxFrequency.UNSPECIFIED_FREQUENCY),
    NON_TRADEABLE(MaxFrequency(1.0))
}
