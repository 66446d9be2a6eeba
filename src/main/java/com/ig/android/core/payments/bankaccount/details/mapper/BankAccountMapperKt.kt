/*
 * Defines the validity check used by the details mapper: a response passes only when its first
 * account has a non-null, non-blank holder name.
 */
@file:JvmName("BankAccountMapperKt")

package com.ig.android.core.payments.bankaccount.details.mapper

import com.ig.android.core.payments.bankaccount.details.model.api.ApiBankAccountDetailsResponse

internal fun ApiBankAccountDetailsResponse.isValidResponse(): Boolean =
    isFirstAccountNonBlank()

private fun ApiBankAccountDetailsResponse.isFirstAccountNonBlank() =
    bankAccounts.isNotEmpty() && bankAccounts.first().bankAccountHolderName?.isNotBlank() ?: false
