/*
 * Checks a card withdrawal amount against two bounds: the minimum withdrawal amount and the amount
 * available to withdraw. Both rules are handed to validateModel through addErrorIf, each with its
 * own error type. Both errors carry the same pair of values, the minimum and the available amount.
 */
package com.ig.android.core.payments.card.withdrawal.validation

import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalModel
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validation.Validator
import com.ig.android.core.payments.validation.validateModel

object CardWithdrawalValidator : Validator<CardWithdrawalModel, ValidationError.CardWithdrawal> {

    override fun validate(model: CardWithdrawalModel): ModelValidationStatus<ValidationError.CardWithdrawal> {
        return model.validateModel {
            // Rejects amounts below the minimum, e.g. minimum 10 and amount 5 yields this error,
            // while an amount of exactly 10 passes.
            addErrorIf({ it.amount < it.withdrawalLimits.minimumWithdrawalAmount }) {
                ValidationError.CardWithdrawal.WithdrawalAmountIsLowerThanMinAmount(
                    model.withdrawalLimits.minimumWithdrawalAmount,
                    model.availableToWithdraw
                )
            }
            // This rule does not depend on the first one, and the strict comparison lets an amount
            // equal to availableToWithdraw pass.
            addErrorIf({ it.amount > it.availableToWithdraw }) {
                ValidationError.CardWithdrawal.WithdrawalAmountIsHigherThanAvailableAmount(
                    model.withdrawalLimits.minimumWithdrawalAmount,
                    model.availableToWithdraw
                )
            }

        }
    }
}
