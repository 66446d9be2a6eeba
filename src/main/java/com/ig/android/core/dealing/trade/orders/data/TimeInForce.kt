/*
 * Plain time-in-force choice, which OrderTimeInForce.create turns into a sealed value.
 */
package com.ig.android.core.dealing.trade.orders.data

enum class TimeInForce { GOOD_TILL_CANCELLED, GOOD_TILL_DATE}
