/*
 * Holds a US bank account's routing number, account number and currency as plain strings.
 */
package com.ig.android.core.payments.usbankaccount.details.model

data class UsBankAccountInfo(
    val routingNumber: String,
    val accountNumber: String,
    val currency: String,
)
