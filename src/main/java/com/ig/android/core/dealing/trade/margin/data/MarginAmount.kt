/*
 * A numeric amount paired with its currency code string.
 */
package com.ig.android.core.dealing.trade.margin.data

data class MarginAmount(val amount: Double, val currencyCode: String)
