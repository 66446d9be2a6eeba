/*
 * Maps domain enums and order types to the exact strings the dealing API expects. Each when is
 * used as an expression, so a new constant or subclass fails to compile until it is mapped here.
 */
package com.ig.android.core.dealing.utils.extensions

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.dealing.trade.positions.data.PositionTimeInForce

internal fun Direction.toApiString(): String {
    return when (this) {
        Direction.BUY -> "BUY"
        Direction.SELL -> "SELL"
    }
}

internal fun OtcOrderType.toApiString(): String {
    return when (this) {
        OtcOrderType.LIMIT -> "LIMIT"
        OtcOrderType.STOP -> "STOP"
    }
}

internal fun PositionOrderType.toApiString(): String {
    return when (this) {
        PositionOrderType.MARKET -> "MARKET"
        PositionOrderType.PREVIOUSLY_QUOTED -> "PREVIOUSLY_QUOTED"
        PositionOrderType.LIMIT -> "LIMIT"
    }
}

/**
 * GoodTillDate is matched by type with is, so every instance maps to GOOD_TILL_DATE whatever it
 * holds; GoodTillCancelled is compared by equality.
 */
internal fun OrderTimeInForce.toApiString(): String {
    return when (this) {
        is OrderTimeInForce.GoodTillDate -> "GOOD_TILL_DATE"
        OrderTimeInForce.GoodTillCancelled -> "GOOD_TILL_CANCELLED"
    }
}

internal fun PositionTimeInForce.toApiString(): String {
    return when (this) {
        PositionTimeInForce.EXECUTE_AND_ELIMINATE -> "EXECUTE_AND_ELIMINATE"
        PositionTimeInForce.FILL_OR_KILL -> "FILL_OR_KILL"
    }
}
