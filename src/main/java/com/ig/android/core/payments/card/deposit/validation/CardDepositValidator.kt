/*
 * Checks a card deposit model and collects every failing rule into a ModelValidationStatus. The
 * security code must be all digits and exactly three characters long, and the amount must fall
 * within the deposit limits. A trial trading limit adds a further check only when the model
 * carries one. The checks and error providers are stateless singleton function objects, so one
 * instance of each serves every call.
 */
package com.ig.android.core.payments.card.deposit.validation

import com.ig.android.core.payments.card.deposit.model.CardDepositModel
import com.ig.android.core.payments.utils.isAllDigits
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validation.Validator
import com.ig.android.core.payments.validation.validateModel

object CardDepositValidator : Validator<CardDepositModel, ValidationError.CardDeposit> {

    // Shared error instance returned for every security code length failure
    private val securityCodeLengthInvalid = ValidationError.CardDeposit.SecurityCodeLengthInvalid(3)

    override fun validate(model: CardDepositModel): ModelValidationStatus<ValidationError.CardDeposit> {
        return model.validateModel {
            // This check fails on any non-digit character rather than only on
            // blank input.
            addErrorIf(SecurityCodeCharactersCheck, SecurityCodeCharactersErrorProvider)
            // The length check runs whether or not the characters check failed: "12a" gives only
            // the characters error, "1234" gives only the length error, and "ab" gives both.
            addErrorIf(SecurityCodeLengthCheck, SecurityCodeLengthErrorProvider)
            // The amount error reports both limits so the message can show the allowed range.
            addErrorIf(MinAmountCheck) {
                ValidationError.CardDeposit.DepositAmountIsLowerThanMinAmount(
                    model.depositLimits.minimumAmountDeposit,
                    model.depositLimits.maximumAmountDeposit
                )
            }
            addErrorIf(MaxAmountCheck) {
                ValidationError.CardDeposit.DepositAmountIsHigherThanMaxAmount(
                    model.depositLimits.minimumAmountDeposit,
                    model.depositLimits.maximumAmountDeposit
                )
            }
            // When there is no trial trading limit this check is left out. The it in isInvalid is
            // the model, and an amount equal to availableToDeposit passes.
            model.trialTradingDepositLimit?.let { trialTradingDepositLimit ->
                addErrorIf(
                    isInvalid = { it.amount > trialTradingDepositLimit.availableToDeposit },
                    error = {
                        ValidationError.CardDeposit.DepositAmountIsHigherThanAvailableToDepositForTrialTrading(
                            trialTradingDepositLimit.availableToDeposit,
                            trialTradingDepositLimit.totalAllowance
                        )
                    }
                )
            }
        }
    }

    /**
     * The error is a single object, so the provider returns it without building anything.
     */
    private object SecurityCodeCharactersErrorProvider : () -> ValidationError.CardDeposit.SecurityCodeCharactersInvalid {
        override fun invoke() = ValidationError.CardDeposit.SecurityCodeCharactersInvalid
    }

    private object SecurityCodeLengthErrorProvider : () -> ValidationError.CardDeposit.SecurityCodeLengthInvalid {
        override fun invoke(): ValidationError.CardDeposit.SecurityCodeLengthInvalid {
            return securityCodeLengthInvalid
        }
    }

    // True when the security code contains anything other than digits
    private object SecurityCodeCharactersCheck : (CardDepositModel) -> Boolean {
        override fun invoke(model: CardDepositModel) = model.cvv2.isAllDigits().not()
    }

    /**
     * Only a length of exactly 3 passes, so four-digit codes are rejected.
     */
    private object SecurityCodeLengthCheck : (CardDepositModel) -> Boolean {
        override fun invoke(model: CardDepositModel) = model.cvv2.length != 3
    }

    /**
     * The comparison is strict: with a minimum of 10, an amount of 10 passes and 9.99 fails.
     */
    private object MinAmountCheck : (CardDepositModel) -> Boolean {
        override fun invoke(model: CardDepositModel): Boolean =
            model.amount < model.depositLimits.minimumAmountDeposit
    }

    /**
     * An amount equal to the maximum passes, and only amounts above it fail.
     */
    private object MaxAmountCheck : (CardDepositModel) -> Boolean {
        override fun invoke(model: CardDepositModel): Boolean =
            model.amount > model.depositLimits.maximumAmountDeposit
    }
}
