/*
 * Maps the domain bank account into the Jackson request model sent to the API.
 */
@file:JvmName("BankAccountInfoKt")

package com.ig.android.core.payments.bankaccount.details.model

import com.ig.android.core.payments.bankaccount.details.model.api.ApiAddEditBankAccountRequest

/**
 * Copies the six string fields one to one; the number and sort-code types are dropped because the
 * request has no field for them.
 */
fun BankAccountInfo.toApiRequest() =
    ApiAddEditBankAccountRequest(
        bankName = bankName,
        bankAccountHolderName = bankAccountHolderName,
        bankAccountNumber = bankAccountNumber,
        bankCountry = bankCountry,
        bankSortCode = bankSortCode,
        bankCurrency = bankCurrency
    )
