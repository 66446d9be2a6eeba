/*
 * Validates a demo deposit model with one rule set that flags a zero or negative amount.
 * validateModel receives DepositAmountRules and calls it with a ValidationRules collector. The
 * rule set registers a check function paired with an error factory.
 */
package com.ig.android.core.payments.depositdemo.validation

import com.ig.android.core.payments.depositdemo.model.DepositDemoModel
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validation.ValidationRules
import com.ig.android.core.payments.validation.Validator
import com.ig.android.core.payments.validation.validateModel
import java.math.BigDecimal

class DepositDemoValidator : Validator<DepositDemoModel, ValidationError.DepositDemo> {

    override fun validate(model: DepositDemoModel): ModelValidationStatus<ValidationError.DepositDemo> = model.validateModel(
        DepositAmountRules
    )

    private object DepositAmountRules : (ValidationRules<DepositDemoModel, ValidationError.DepositDemo>) -> Unit {

        override fun invoke(rules: ValidationRules<DepositDemoModel, ValidationError.DepositDemo>) {
            // Pairs the amount check with its error, so the error is tied to the check returning
            // true.
            rules.addErrorIf(DepositAmountNotPositiveCheck, DepositAmountNotPositiveError)
        }

        object DepositAmountNotPositiveCheck : (DepositDemoModel) -> Boolean {

            /**
             * Kotlin's <= on BigDecimal uses compareTo, so scale is ignored and 0.00 counts as
             * zero. An amount of 0 or -5 gives true, and 0.01 gives false.
             */
            private fun isAmountNotPositive(model: DepositDemoModel): Boolean = model.amount <= BigDecimal.ZERO

            override fun invoke(model: DepositDemoModel): Boolean = isAmountNotPositive(model)
        }

        object DepositAmountNotPositiveError : () -> ValidationError.DepositDemo {

            /**
             * Supplies the error reported when the amount check above returns true.
             */
            override fun invoke() = ValidationError.DepositDemo.DepositAmountIsLowerOrEqualToZero
        }
    }
}
