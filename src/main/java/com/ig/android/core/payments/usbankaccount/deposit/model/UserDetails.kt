/*
 * Holds a user's first name, last name and account id as strings.
 */
package com.ig.android.core.payments.usbankaccount.deposit.model

data class UserDetails(
    val firstName: String,
    val lastName: String,
    val accountId: String
)
