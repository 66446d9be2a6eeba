/*
 * Checks a PayPal withdrawal model against its available balance and its minimum and maximum
 * limits, and gives back a validation status built by validateModel. Each rule pairs a private
 * predicate with a function that builds its error from the model's limits.
 */
package com.ig.android.core.payments.paypal.withdrawal.validation

import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalModel
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validation.Validator
import com.ig.android.core.payments.validation.validateModel

internal object PayPalWithdrawalValidator : Validator<PayPalWithdrawalModel, ValidationError.PayPalWithdrawal> {
    override fun validate(model: PayPalWithdrawalModel): ModelValidationStatus<ValidationError.PayPalWithdrawal> = model.validateModel {
        // An amount can break more than one rule: amount 500 with 300 available and a maximum of
        // 400 makes both this predicate and AmountAboveMaximum true.
        addErrorIf(AmountAboveLimit) {
            // This error is given the minimum limit and the available balance, not the maximum
            // limit.
            ValidationError.PayPalWithdrawal.WithdrawalAmountIsHigherThanAvailableAmount(
                minAmount = model.withdrawalLimits.minimumAmount,
                availableAmount = model.availableToWithdraw,
            )
        }
        addErrorIf(AmountBelowMinimum) {
            ValidationError.PayPalWithdrawal.WithdrawalAmountIsLowerThanMinAmount(
                minAmount = model.withdrawalLimits.minimumAmount,
                maxAmount = model.withdrawalLimits.maximumAmount,
            )
        }
        addErrorIf(AmountAboveMaximum) {
            ValidationError.PayPalWithdrawal.WithdrawalAmountIsHigherThanMaxAmount(
                minAmount = model.withdrawalLimits.minimumAmount,
                maxAmount = model.withdrawalLimits.maximumAmount,
            )
        }
    }

    /**
     * Each predicate is a plain function value, so addErrorIf can take it directly.
     */
    private val AmountAboveLimit = fun(model: PayPalWithdrawalModel) =
        model.amount > model.availableToWithdraw

    /**
     * The bounds are exclusive: an amount equal to the minimum does not match this predicate.
     */
    private val AmountBelowMinimum = fun(model: PayPalWithdrawalModel) =
        model.amount < model.withdrawalLimits.minimumAmount

    private val AmountAboveMaximum = fun(model: PayPalWithdrawalModel) =
        model.amount > model.withdrawalLimits.maximumAmount
}
