/*
 * Groups access to the withdrawal, deposit and general bank account controllers behind one
 * interface, so callers depend on it rather than on the implementations.
 */
package com.ig.android.core.payments.bankaccount

import com.ig.android.core.payments.bankaccount.deposit.BankAccountDepositController
import com.ig.android.core.payments.bankaccount.withdrawal.BankAccountWithdrawalController

interface BankAccountControllersProvider {

    fun getWithdrawalController(): BankAccountWithdrawalController

    fun getDepositController(): BankAccountDepositController

    fun getBankAccountController(): BankAccountController
}
