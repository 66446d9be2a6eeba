/*
 * Checks a PayPal deposit amount against the model's own deposit limits, building its result
 * through validateModel and one addErrorIf rule per limit. Both comparisons are strict, so an
 * amount equal to a limit passes. With limits 10 to 500, an amount of 9 adds
 * DepositAmountIsLowerThanMinAmount(10, 500), and 501 adds the higher-than-maximum error.
 */
package com.ig.android.core.payments.paypal.deposit.validation

import com.ig.android.core.payments.paypal.deposit.model.PayPalDepositModel
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError.PayPalDeposit
import com.ig.android.core.payments.validation.Validator
import com.ig.android.core.payments.validation.validateModel

object PayPalDepositValidator : Validator<PayPalDepositModel, PayPalDeposit> {
    override fun validate(model: PayPalDepositModel): ModelValidationStatus<PayPalDeposit> {
        return model.validateModel {
            addErrorIf({ it.amount < it.depositLimits.minimumAmount }) {
                with(model.depositLimits) {
                    PayPalDeposit.DepositAmountIsLowerThanMinAmount(minimumAmount, maximumAmount)
                }
            }
            addErrorIf({ it.amount > it.depositLimits.maximumAmount }) {
                with(model.depositLimits) {
                    PayPalDeposit.DepositAmountIsHigherThanMaxAmount(minimumAmount, maximumAmount)
                }
            }
        }
    }
}
