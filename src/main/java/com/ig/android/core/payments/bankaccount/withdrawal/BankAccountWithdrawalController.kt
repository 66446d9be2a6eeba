/*
 * Defines the contract for bank account withdrawals: listing the available withdrawal methods,
 * checking a withdrawal model, working out its surcharge and submitting it. The asynchronous calls
 * return a Single of PaymentResult, which holds either the outcome or a BankAccountWithdrawal
 * validation error. validate answers synchronously, so callers can check input before they
 * subscribe.
 */
package com.ig.android.core.payments.bankaccount.withdrawal

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalMethod
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalModel
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalResult
import com.ig.android.core.payments.surcharge.model.BankSurchargeDetails
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Single

interface BankAccountWithdrawalController {
    fun getWithdrawalMethods(): Single<List<BankAccountWithdrawalMethod>>

    fun withdraw(model: BankAccountWithdrawalModel): Single<PaymentResult<
            BankAccountWithdrawalResult, ValidationError.BankAccountWithdrawal>>

    fun calculateSurcharge(model: BankAccountWithdrawalModel): Single<PaymentResult<
            BankSurchargeDetails, ValidationError.BankAccountWithdrawal>>

    fun validate(model: BankAccountWithdrawalModel): ModelValidationStatus<
            ValidationError.BankAccountWithdrawal>
}
