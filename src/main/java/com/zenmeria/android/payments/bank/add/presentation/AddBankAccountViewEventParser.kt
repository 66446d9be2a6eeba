/*
 * Converts a view event's field data into a BankAccountInfo for submission. It strips every dash
 * from the account number and sort code, so "12-34-56" becomes "123456", and takes both number
 * types from the credentials specification rather than from the view.
 */
package com.zenmeria.android.payments.bank.add.presentation

import com.ig.android.core.payments.bankaccount.details.model.BankAccountInfo
import com.ig.android.core.payments.bankaccount.details.model.BankCredentialsSpecification

import javax.inject.Inject

class AddBankAccountViewEventParser @Inject constructor() {

    fun parse(viewEvent: ViewEvent, specification: BankCredentialsSpecification): BankAccountInfo {
        val data = viewEvent.data
        return BankAccountInfo(
                data.bankName,
                data.bankAccountHolderName,
                data.bankAccountNumber.replace("-", ""),
                specification.bankAccountNumberType,
                data.bankCountry,
                data.bankSortCode.replace("-", ""),
                specification.bankSortCodeType,
                data.bankCurrency
        )
    }

}
