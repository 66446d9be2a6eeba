/*
 * Holds one shared constant, the Direction fixed as BUY.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.markets.data.Direction

object KnockoutConstants {
    val direction: Direction = Direction.BUY
}
