/*
 * Holds the primary and secondary MaxFrequency values, both built from 1.0.
 */
package com.ig.android.core.dealing.streaming

import com.ig.lightstreamer.subscription.MaxFrequency

internal object Frequencies {

  internal val primaryFrequency = MaxFrequency(1.0)

  internal val secondaryFrequency = MaxFrequency(1.0)
}
