/*
 * Holds a distance value already formatted as a string.
 */
package com.ig.android.core.dealing.trade.knockouts

data class DistanceAway(val distance: String)
