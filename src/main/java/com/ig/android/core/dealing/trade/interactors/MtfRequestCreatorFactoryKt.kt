/*
 * Converts domain values into the quantity object and strings that MTF order requests carry.
 * Private mappers do the work, and internal extensions expose them to the request creators in this
 * package. JvmName fixes the generated class name seen from Java.
 */
@file:JvmName("MtfRequestCreatorFactoryKt")

package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.markets.data.DmaOrderType
import com.ig.android.core.dealing.trade.orders.MtfTimeInForce
import com.ig.android.core.dealing.trade.orders.data.api.ApiMtfQuantity

private fun buildQuantity(number: Number): ApiMtfQuantity {
    // Every quantity is tagged as contracts and widened to Double, so an Int size of 5 is sent as
    // 5.0.
    return ApiMtfQuantity(quantityType = "CONTRACTS", value = number.toDouble())
}

/**
 * With no else branch, this when must cover every DmaOrderType value to compile. The two
 * market-prefixed types are sent as plain LIMIT and STOP.
 */
private fun mapOrderType(type: DmaOrderType) = when (type) {
    DmaOrderType.MARKET -> "MARKET"
    DmaOrderType.MARKET_LIMIT -> "LIMIT"
    DmaOrderType.MARKET_STOP -> "STOP"
}

private fun mapTimeInForce(force: MtfTimeInForce) = when (force) {
    is MtfTimeInForce.ForDay -> "GOOD_FOR_DAY"
    is MtfTimeInForce.TillCancelled -> "GOOD_TILL_CANCELLED"
}

internal fun Number.toApiQuantity(): ApiMtfQuantity = buildQuantity(this)

internal fun DmaOrderType.toOrderTypeString(): String = mapOrderType(this)

internal fun MtfTimeInForce.toTimeInForceString(): String = mapTimeInForce(this)
