package com.ig.android.core.payments.bankaccount.details.validation

import com.ig.android.core.payments.bankaccount.details.model.BankAccountInfo
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validation.ValidationRules
import com.ig.android.core.payments.validation.Validator
import com.ig.android.core.payments.validation.validateModel

class BankAccountValidator : Validator<BankAccountInfo, ValidationError.BankAccount> {
    override fun validate(model: BankAccountInfo): ModelValidationStatus<ValidationError.BankAccount> =
        model.validateModel(BankAccountRules(model))

    /**
     * Rules need the model itself because some error payloads are built from its type fields, so
     * one instance is made per validate call.
     */
    private class BankAccountRules(private val model: BankAccountInfo) :
        (ValidationRules<BankAccountInfo, ValidationError.BankAccount>) -> Unit {

        override fun invoke(rules: ValidationRules<BankAccountInfo, ValidationError.BankAccount>) =
            rules.defineRules()

        private fun ValidationRules<BankAccountInfo, ValidationError.BankAccount>.defineRules() {
            // Account number validity comes from the format specification of the model's own
            // number type; bank name and holder name only need to be non-blank here. The
            // account number error carries the number type so the message can match it.
            addErrorIf(AccountNumberInvalidCheck) {
                ValidationError.BankAccount.InvalidAccountNumber(model.bankAccountNumberType)
            }

            // Sort code validity comes from the format specification of the model's own sort code
            // type, so each type has its own rule. The same specification is passed into the
            // error.
            addErrorIf(SortCodeInvalidCheck) {
                ValidationError.BankAccount.InvalidSortCode(model.bankSortCodeType.formatSpecification)
            }

            addErrorIfBlank(BankNameSelector, BankNameErrorFactory)

            addErrorIfBlank(AccountHolderNameSelector, AccountHolderNameErrorFactory)
        }
    }

    /**
     * This returns true when the account number fails its format specification, which adds an
     * error. A blank number fails too, as no specification accepts empty or whitespace input.
     */
    private object AccountNumberInvalidCheck : (BankAccountInfo) -> Boolean {
        override fun invoke(model: BankAccountInfo): Boolean =
            !model.bankAccountNumberType.formatSpecification.isValid(model.bankAccountNumber)
    }

    /**
     * This returns true when the sort code fails its format specification, which adds an error.
     */
    private object SortCodeInvalidCheck : (BankAccountInfo) -> Boolean {
        override fun invoke(model: BankAccountInfo): Boolean {
            val formatSpec = model.bankSortCodeType.formatSpecification
            return !formatSpec.isValid(model.bankSortCode)
        }
    }

    private object BankNameSelector : (BankAccountInfo) -> String {
        override fun invoke(model: BankAccountInfo): String = model.bankName
    }

    /**
     * Stateless singletons with no arguments, so the error values carry no data.
     */
    private object BankNameErrorFactory : () -> ValidationError.BankAccount.InvalidBankName {
        override fun invoke(): ValidationError.BankAccount.InvalidBankName =
            ValidationError.BankAccount.InvalidBankName
    }

    private object AccountHolderNameSelector : (BankAccountInfo) -> String {
        override fun invoke(model: BankAccountInfo): String = model.bankAccountHolderName
    }

    private object AccountHolderNameErrorFactory :
        () -> ValidationError.BankAccount.InvalidBankAccountHolderName {
        override fun invoke(): ValidationError.BankAccount.InvalidBankAccountHolderName =
            ValidationError.BankAccount.InvalidBankAccountHolderName
    }
}
