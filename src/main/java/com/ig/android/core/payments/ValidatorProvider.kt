/*
 * Holds one lazily created validator per bank-account flow. Each is built on first property access
 * and then reused by this provider instance.
 */
package com.ig.android.core.payments

import com.ig.android.core.payments.bankaccount.details.validation.BankAccountValidator
import com.ig.android.core.payments.bankaccount.withdrawal.validation.BankAccountWithdrawalValidator
import com.ig.android.core.payments.usbankaccount.deposit.validator.UsBankAccountDepositValidator
import com.ig.android.core.payments.usbankaccount.validation.UsBankAccountValidator
import com.ig.android.core.payments.usbankaccount.withdrawal.validator.UsBankAccountWithdrawalValidator

internal class ValidatorProvider {

    val bankAccount by lazy { BankAccountValidator() }
    /**
     * No constructor call here: the name refers to an object, so every provider shares that one
     * validator.
     */
    val bankAccountWithdrawal by lazy { BankAccountWithdrawalValidator }
    val usBankAccount by lazy { UsBankAccountValidator() }
    val usBankAccountDeposit by lazy { UsBankAccountDepositValidator() }
    val usBankAccountWithdrawal by lazy { UsBankAccountWithdrawalValidator() }
}
