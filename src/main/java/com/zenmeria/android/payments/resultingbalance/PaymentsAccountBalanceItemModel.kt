package com.zenmeria.android.payments.resultingbalance

/**
 * Data class representing all balance related fields of an account item.
 */
data class PaymentsAccountBalanceItemModel(val balance: String, val available: String)
