/*
 * Lists field masks with their full lengths, where each length counts the dashes, for example 8
 * for "xx-xx-xx".
 */
package com.zenmeria.android.payments.bank.add.presentation

enum class BankAccountFieldFormat(
    format: String,
    val lengthIncludingSpaces: Int
) {
    SORT_CODE(
        "xx-xx-xx",
        8
    ),
    BSB(
        "xxx-xxx",
        7
    ),
    NZ_BSB(
        "xx-xxxx",
        7
    ),
    NZ_ACCOUNT_NUMBER(
        "xxxxxxx-xxx",
        11
    )
}
