/*
 * Sealed base for trade history rows, with eight display fields as open properties that subclasses
 * override. Only direction is nullable.
 */
package com.ig.android.core.dealing.history.model

import com.ig.android.core.dealing.data.DealDirection

sealed class TradeHistoryModel(
    open val direction: DealDirection?,
    open val tradeType: String,
    open val instrumentName: String,
    open val orderId: String,
    open val price: String,
    open val size: String,
    open val tradeDate: String,
    open val tradeTime: String
)
