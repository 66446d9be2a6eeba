/*
 * Holds the account and routing numbers for one US bank account.
 */
package com.ig.android.core.payments.usbankaccount.model

data class UsBankAccountDetails(
    val accountNumber: String,
    val routingNumber: String
)
