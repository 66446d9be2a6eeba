/*
 * Checks a US bank account deposit amount against the model's own deposit limits. Two independent
 * checks run inside validateModel, so an amount below the minimum yields only the lower-bound
 * error and an amount above the maximum yields only the upper-bound error. Both errors carry the
 * full minAmount and maxAmount range. Comparisons are strict, so with limits 10 to 500, amounts of
 * 10 and 500 pass and 9.99 fails.
 */
package com.ig.android.core.payments.usbankaccount.deposit.validator

import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositModel
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validation.Validator
import com.ig.android.core.payments.validation.validateModel

internal class UsBankAccountDepositValidator :
    Validator<UsBankAccountDepositModel, ValidationError.UsBankAccountDeposit> {

    override fun validate(model: UsBankAccountDepositModel): ModelValidationStatus<ValidationError.UsBankAccountDeposit> =
        model.validateModel {
            // The error lambda reads limits from the captured model rather than the lambda
            // argument; both refer to the same deposit limits here.
            addErrorIf(
                isInvalid = { it.depositAmount < it.depositLimits.minAmount },
                error = {
                    model.depositLimits.run {
                        ValidationError.UsBankAccountDeposit.DepositAmountIsLowerThanMinAmount(
                            minAmount, maxAmount,
                        )
                    }
                },
            )
            addErrorIf(
                isInvalid = { it.depositAmount > it.depositLimits.maxAmount },
                error = {
                    model.depositLimits.run {
                        ValidationError.UsBankAccountDeposit.DepositAmountIsHigherThanMaxAmount(
                            minAmount, maxAmount,
                        )
                    }
                },
            )
        }
}
