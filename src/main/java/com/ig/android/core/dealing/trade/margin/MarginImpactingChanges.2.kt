package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.utils.StopComparator

/**
 * True when StopComparator reports the stops unequal, so equality rules live in one place.
 */
internal fun Stop.stopChanged(other: Stop): Boolean =
    stopsDiffer(this, other)

private fun stopsDiffer(a: Stop, b: Stop) =
    !StopComparator.areEqual(a, b)
