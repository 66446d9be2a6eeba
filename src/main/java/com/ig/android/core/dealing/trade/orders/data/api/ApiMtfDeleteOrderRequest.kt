/*
 * Plain holder of the identifiers for cancelling an MTF order, with no Jackson annotations.
 */
package com.ig.android.core.dealing.trade.orders.data.api

data class ApiMtfDeleteOrderRequest(
    val dealReference: String,
    val originalDealReference: String,
    val accountId: String,
    val orderId: String,
    val epic: String,
    val igInstrumentId: String,
)
