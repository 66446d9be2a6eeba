/*
 * Pairs an account number type with a sort code type, fixing which two formats apply together.
 */
package com.ig.android.core.payments.bankaccount.details.model

data class BankCredentialsSpecification(
    val bankAccountNumberType: BankAccountNumberType,
    val bankSortCodeType: BankSortCodeType
)
