/*
 * Holds six plain strings describing a receiving bank account and its addresses, with no
 * validation.
 */
package com.ig.android.core.payments.usbankaccount.deposit.model

data class IgBankDetails(
    val bankAccountName: String,
    val bankAccountNumber: String,
    val bankAddress: String,
    val bankName: String,
    val bankRoutingNumber: String,
    val igAddress: String
)
