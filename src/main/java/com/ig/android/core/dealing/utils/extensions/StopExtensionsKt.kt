/*
 * Null-safe type checks and value reads on stop distances, levels and aggregated stops. A null
 * receiver or a non-matching subtype gives false or null rather than throwing.
 */
package com.ig.android.core.dealing.utils.extensions

import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.Stop
import java.math.BigDecimal

fun AggregatedStop.areAllGuaranteed(): Boolean {
  return when (this) {
    is AggregatedStop.Multiple.ControlledRisk -> {
      stops.all { it.isLevelGuaranteed() }
    }
    is AggregatedStop.Single -> stop.isLevelGuaranteed()
    else -> false
  }
}

fun Stop.Distance?.isDistanceGuaranteed(): Boolean = this is Stop.Distance.Guaranteed

fun Stop.Distance?.isDistanceTrailing(): Boolean = this is Stop.Distance.Trailing

fun Stop.Distance?.getTrailingDistanceValue(): BigDecimal? {
  return (this as? Stop.Distance.Trailing)?.increment
}

fun Stop.Level?.isLevelGuaranteed(): Boolean = this is Stop.Level.Guaranteed

fun Stop.Level?.isLevelTrailing(): Boolean = this is Stop.Level.Trailing

fun Stop.Level?.getTrailingLevelValue(): BigDecimal? {
  return (this as? Stop.Level.Trailing)?.distance
}

fun Stop.Level?.getTrailingLevelStep(): BigDecimal? {
  return (this as? Stop.Level.Trailing)?.increment
}
