/*
 * Holds an account's name, id and product code as plain values.
 */
package com.zenmeria.android.payments

data class Account(
    val accountName: String,
    val accountId: String,
    val productCode: String
)
