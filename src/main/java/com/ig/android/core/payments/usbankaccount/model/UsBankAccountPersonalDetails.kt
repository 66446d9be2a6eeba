/*
 * Holds the owner's identity and address details for one US bank account.
 */
package com.ig.android.core.payments.usbankaccount.model

data class UsBankAccountPersonalDetails(
    val accountOwner: String,
    val dateOfBirth: String,
    val registeredAddress: String,
    val ssnNumber: String
)
