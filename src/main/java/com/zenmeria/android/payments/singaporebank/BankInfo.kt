/*
 * Holds the bank account name and bank, branch and SWIFT codes.
 */
package com.zenmeria.android.payments.singaporebank

data class BankInfo(
    val accountName: String,
    val bankCode: String,
    val branchCode: String,
    val swiftCode: String
)
