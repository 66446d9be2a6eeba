/*
 * Helpers for the stop and limit UI. They find which layout a view sits in by walking up its
 * parent chain, and turn stop and limit values into short display text, with G or T markers for
 * guaranteed and trailing stops.
 */
package com.ig.android.core.dealing.deal.stoplimit

import android.view.View
import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.data.StopType

/**
 * Checks the view itself first, then each ancestor, stopping at the nearest StopLayout or
 * LimitLayout. Throws when the chain ends without one.
 */
fun getStopLimit(view: View): StopLimit {
    return when {
        view is StopLayout -> StopLimit.STOP
        view is LimitLayout -> StopLimit.LIMIT
        view.parent is View -> getStopLimit(view.parent as View)
        else -> error("View has to be attached to StopLayout or LimitLayout")
    }
}

/**
 * Returns null as soon as a LimitLayout is met, so a StopLayout above a LimitLayout is never
 * reached.
 */
fun getStopLayout(view: View): StopLayout? {
    return when {
        view is StopLayout -> view
        view is LimitLayout -> null
        view.parent is View -> getStopLayout(view.parent as View)
        else -> null
    }
}

fun Limit.Distance?.formatLimit(): String {
    return this?.distance?.toStringWithoutTrailingZeros() ?: "—"
}

/**
 * A trailing distance gives its number followed by "T"; a null distance gives a dash.
 */
fun Stop.Distance?.formatStop(): String {
    if (this == null) {
        return "—"
    }

    val suffix = getStopDistanceSuffix()

    return distance.toStringWithoutTrailingZeros() + suffix
}

fun Stop.Level?.formatStopLevel(): String {
    return when (this) {
        is Stop.Level.Normal -> ""
        is Stop.Level.Guaranteed -> "G"
        is Stop.Level.Trailing -> "T"
        null -> ""
    }
}

fun Stop.Distance?.getStopDistanceSuffix(): String {
    return when (this) {
        is Stop.Distance.Normal -> ""
        is Stop.Distance.Guaranteed -> "G"
        is Stop.Distance.Trailing -> "T"
        null -> ""
    }
}

/**
 * The when is exhaustive over the three Distance kinds, so adding a kind fails to compile until it
 * is mapped here.
 */
fun Stop.Distance.toStopType(): StopType {
    return when (this) {
        is Stop.Distance.Guaranteed -> StopType.GUARANTEED
        is Stop.Distance.Normal -> StopType.NORMAL
        is Stop.Distance.Trailing -> StopType.TRAILING
    }
}
