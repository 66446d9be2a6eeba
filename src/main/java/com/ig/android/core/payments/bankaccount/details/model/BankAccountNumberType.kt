/*
 * Kinds of bank account number, each paired with the FormatSpecification describing the expected
 * shape of its value.
 */
package com.ig.android.core.payments.bankaccount.details.model

import com.ig.android.core.payments.FormatSpecification

enum class BankAccountNumberType(val formatSpecification: FormatSpecification) {
    ACCOUNT_NUMBER(formatSpecification = FormatSpecification.DigitsRange(1, 20)),
    NZ_ACCOUNT_NUMBER(formatSpecification = FormatSpecification.DigitsValue(10)),
    IBAN(formatSpecification = FormatSpecification.AlphanumericalRange(15, 34))
}
