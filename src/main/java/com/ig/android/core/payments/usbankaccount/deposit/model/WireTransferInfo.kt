/*
 * Gathers bank details plus a name and a reference, all strings, into one wire transfer record.
 */
package com.ig.android.core.payments.usbankaccount.deposit.model

data class WireTransferInfo(
    val bankAccountName: String,
    val accountNumber: String,
    val routingNumber: String,
    val bankName: String,
    val bankAddress: String,
    val igAddress: String,
    val name: String,
    val reference: String
)
