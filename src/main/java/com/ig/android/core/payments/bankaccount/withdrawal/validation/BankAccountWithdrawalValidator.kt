/*
 * Checks a withdrawal amount against two bounds, the limits' minimum withdrawal amount and the
 * amount available to withdraw, giving a separate error for each bound broken.
 */
package com.ig.android.core.payments.bankaccount.withdrawal.validation

import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalModel
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validation.Validator
import com.ig.android.core.payments.validation.validateModel

object BankAccountWithdrawalValidator : Validator<BankAccountWithdrawalModel, ValidationError.BankAccountWithdrawal> {

    override fun validate(model: BankAccountWithdrawalModel): ModelValidationStatus<ValidationError.BankAccountWithdrawal> = model.validateModel {
        val minAmount = model.withdrawalLimits.minimumWithdrawalAmount
        // The comparison is strict: with a minimum of 10, an amount of 10 passes and 9.99 gets
        // this error.
        addErrorIf({ it.amount < minAmount }) {
            ValidationError.BankAccountWithdrawal.WithdrawalAmountIsLowerThanMinAmount(minAmount, model.availableToWithdraw)
        }

        // An amount equal to the available amount passes; only a larger one fails.
        addErrorIf({ it.amount > it.availableToWithdraw }) {
            ValidationError.BankAccountWithdrawal.WithdrawalAmountIsHigherThanAvailableAmount(minAmount, model.availableToWithdraw)
        }
    }
}
