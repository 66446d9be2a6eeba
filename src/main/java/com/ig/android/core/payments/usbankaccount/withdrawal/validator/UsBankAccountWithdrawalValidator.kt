/*
 * Checks a US bank account withdrawal model against its limits and collects one error when the
 * amount is below the minimum and another when it exceeds the available amount. Each check is a
 * stateless predicate object passed to addErrorIf inside validateModel. A lambda builds the
 * matching error, and both errors carry the minimum and the available amount.
 */
package com.ig.android.core.payments.usbankaccount.withdrawal.validator

import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalModel
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validation.Validator
import com.ig.android.core.payments.validation.validateModel

internal class UsBankAccountWithdrawalValidator : Validator<UsBankAccountWithdrawalModel, ValidationError.UsBankAccountWithdrawal> {
    override fun validate(model: UsBankAccountWithdrawalModel): ModelValidationStatus<ValidationError.UsBankAccountWithdrawal> =
        model.validateModel {
            // The two checks are independent. For example, with minimum 10, available 5 and amount
            // 7, both predicates are true.
            addErrorIf(BelowMinAmountCheck) {
                ValidationError.UsBankAccountWithdrawal.WithdrawalAmountIsLowerThanMinAmount(
                    model.withdrawalLimits.minWithdrawalAmount,
                    model.withdrawalLimits.availableAmount,
                )
            }
            addErrorIf(AboveAvailableAmountCheck) {
                ValidationError.UsBankAccountWithdrawal.WithdrawalAmountIsHigherThanAvailableAmount(
                    model.withdrawalLimits.minWithdrawalAmount,
                    model.withdrawalLimits.availableAmount,
                )
            }
        }

    private object BelowMinAmountCheck : (UsBankAccountWithdrawalModel) -> Boolean {
        /**
         * The comparison is strict and uses BigDecimal compareTo, so an amount equal to the
         * minimum passes and 10.0 counts as equal to 10.00.
         */
        override fun invoke(model: UsBankAccountWithdrawalModel): Boolean =
            model.withdrawalAmount < model.withdrawalLimits.minWithdrawalAmount
    }
    
    private object AboveAvailableAmountCheck : (UsBankAccountWithdrawalModel) -> Boolean {
        override fun invoke(model: UsBankAccountWithdrawalModel): Boolean =
            model.withdrawalAmount > model.withdrawalLimits.availableAmount
    }
}
