/*
 * Lists the two time-in-force values for dealing on positions.
 */
package com.ig.android.core.dealing.trade.positions.data

enum class PositionTimeInForce {
    EXECUTE_AND_ELIMINATE,
    FILL_OR_KILL,
}
