/*
 * Models payment validation failures as a closed tree, with one sealed branch per payment flow:
 * bank account details, US bank account and its deposits and withdrawals, card add, edit, deposit
 * and withdrawal, PayPal, bank account withdrawal and demo deposit. Failures that need no data are
 * singleton objects. Failures that carry limits are data classes, so two instances with equal
 * fields compare equal. Each case builds its reason text once, at construction, by putting its own
 * fields into the superclass constructor argument. Because every level is sealed, a when over a
 * branch can be exhaustive without an else.
 */
package com.ig.android.core.payments.validation

import com.ig.android.core.payments.FormatSpecification
import com.ig.android.core.payments.bankaccount.details.model.BankAccountNumberType
import java.math.BigDecimal

sealed class ValidationError(reason: String) {
    sealed class BankAccount(reason: String) : ValidationError(reason) {
        /**
         * Carries the FormatSpecification the sort code was checked against, so the caller can
         * show the expected format; the reason text itself does not include it.
         */
        data class InvalidSortCode(val formatSpecification: FormatSpecification) :
            BankAccount("Sort code doesn't match format specification")

        data class InvalidAccountNumber(val bankAccountNumberType: BankAccountNumberType) :
            BankAccount("Account number cannot be empty")

        object InvalidBankAccountHolderName :
            BankAccount("Bank Account holder name cannot be empty")

        object InvalidBankName :
            BankAccount("Bank name cannot be empty")
    }

    sealed class UsBankAccount(reason: String) : ValidationError(reason) {
        /**
         * Both bounds enter the reason; for example, minLength 4 and maxLength 17 produce "Account
         * number should have 4 to 17 digits".
         */
        data class InvalidAccountNumberLength(val minLength: Int, val maxLength: Int) :
            UsBankAccount("Account number should have $minLength to $maxLength digits")

        object InvalidAccountNumberCharacters :
            UsBankAccount("Account number should contain only digits")

        /**
         * Holds a single exact length rather than a range; for example, exactLength 9 yields
         * "Routing number should have 9 digits".
         */
        data class InvalidRoutingNumberLength(val exactLength: Int) :
            UsBankAccount("Routing number should have $exactLength digits")

        object InvalidRoutingNumberCharacters :
            UsBankAccount("Routing number should contain only digits")
    }

    sealed class UsBankAccountDeposit(reason: String) : ValidationError(reason) {
        /**
         * The lower and higher variants share their fields and reason text, so only the type tells
         * which bound was crossed. Amounts print through BigDecimal.toString, so minAmount 10.00
         * and maxAmount 5000 give "Deposit amount should be within 10.00-5000 range".
         */
        data class DepositAmountIsLowerThanMinAmount(
            val minAmount: BigDecimal,
            val maxAmount: BigDecimal
        ) :
            UsBankAccountDeposit("Deposit amount should be within $minAmount-$maxAmount range")

        data class DepositAmountIsHigherThanMaxAmount(
            val minAmount: BigDecimal,
            val maxAmount: BigDecimal
        ) :
            UsBankAccountDeposit("Deposit amount should be within $minAmount-$maxAmount range")
    }

    sealed class UsBankAccountWithdrawal(reason: String) : ValidationError(reason) {
        /**
         * For withdrawals the upper bound is the available amount rather than a fixed maximum, so
         * the range in the message follows whatever balance is passed in.
         */
        data class WithdrawalAmountIsLowerThanMinAmount(
            val minAmount: BigDecimal,
            val availableAmount: BigDecimal
        ) :
            UsBankAccountWithdrawal("Withdrawal amount should be within $minAmount-$availableAmount range")

        data class WithdrawalAmountIsHigherThanAvailableAmount(
            val minAmount: BigDecimal,
            val availableAmount: BigDecimal
        ) :
            UsBankAccountWithdrawal("Withdrawal amount should be within $minAmount-$availableAmount range")
    }

    sealed class AddCard(reason: String) : ValidationError(reason) {
        object ExpiryDateInvalid : AddCard("Expiry date is invalid")

        data class CardNumberLengthInvalid(val minLength: Int, val maxLength: Int) :
            AddCard("Card number should have $minLength to $maxLength digits")

        object CardNumberInvalid : AddCard("AddCard number is invalid")

        object CardHolderNameMatchesMustBeTrue : AddCard("Card holder name matches must be true")
    }

    sealed class EditCard(reason: String) : ValidationError(reason) {
        object ExpiryDateInvalid : EditCard("Expiry date is invalid.")
    }

    sealed class CardDeposit(reason: String) : ValidationError(reason) {
        data class DepositAmountIsLowerThanMinAmount(
            val minAmount: BigDecimal,
            val maxAmount: BigDecimal
        ) :
            CardDeposit("Deposit amount should be within $minAmount-$maxAmount range")

        data class DepositAmountIsHigherThanMaxAmount(
            val minAmount: BigDecimal,
            val maxAmount: BigDecimal
        ) :
            CardDeposit("Deposit amount should be within $minAmount-$maxAmount range")

        /**
         * totalAllowance is carried for the caller, but only availableToDeposit enters the reason;
         * for example, 250 gives "Deposit amount should be lower than 250".
         */
        data class DepositAmountIsHigherThanAvailableToDepositForTrialTrading(
            val availableToDeposit: BigDecimal,
            val totalAllowance: BigDecimal
        ) :
            CardDeposit("Deposit amount should be lower than $availableToDeposit")

        /**
         * length is the one required digit count, and the character check is a separate case
         * below, so a caller can report length and content failures apart.
         */
        data class SecurityCodeLengthInvalid(val length: Int) :
            CardDeposit("CVV2 code must be $length digits")

        object SecurityCodeCharactersInvalid :
            CardDeposit("CVV2 code must contain only digits")
    }

    sealed class CardWithdrawal(reason: String) : ValidationError(reason) {
        data class WithdrawalAmountIsLowerThanMinAmount(
            val minAmount: BigDecimal,
            val availableAmount: BigDecimal
        ) :
            CardWithdrawal("Withdrawal amount should be within $minAmount-$availableAmount range")

        data class WithdrawalAmountIsHigherThanAvailableAmount(
            val minAmount: BigDecimal,
            val availableAmount: BigDecimal
        ) :
            CardWithdrawal("Withdrawal amount should be within $minAmount-$availableAmount range")
    }

    sealed class PayPalDeposit(reason: String) : ValidationError(reason) {
        data class DepositAmountIsLowerThanMinAmount(
            val minAmount: BigDecimal,
            val maxAmount: BigDecimal
        ) :
            PayPalDeposit("Deposit amount should be within $minAmount-$maxAmount range")

        data class DepositAmountIsHigherThanMaxAmount(
            val minAmount: BigDecimal,
            val maxAmount: BigDecimal
        ) :
            PayPalDeposit("Deposit amount should be within $minAmount-$maxAmount range")
    }

    sealed class PayPalWithdrawal(reason: String) : ValidationError(reason) {
        /**
         * Unlike the card and bank account withdrawal branches, this branch has both an
         * available-amount case and a fixed min/max pair, so a when over it must handle three
         * cases.
         */
        data class WithdrawalAmountIsHigherThanAvailableAmount(
            val minAmount: BigDecimal,
            val availableAmount: BigDecimal
        ) :
            PayPalWithdrawal("Withdrawal amount should be within $minAmount-$availableAmount range")

        data class WithdrawalAmountIsLowerThanMinAmount(
            val minAmount: BigDecimal,
            val maxAmount: BigDecimal
        ) :
            PayPalWithdrawal("Withdrawal amount should be within $minAmount-$maxAmount range")

        data class WithdrawalAmountIsHigherThanMaxAmount(
            val minAmount: BigDecimal,
            val maxAmount: BigDecimal
        ) :
            PayPalWithdrawal("Withdrawal amount should be within $minAmount-$maxAmount range")
    }

    sealed class BankAccountWithdrawal(reason: String) : ValidationError(reason) {
        /**
         * Has the same shape as the card and US bank withdrawal cases but is a distinct type, so
         * matching on one branch never catches another branch's failures.
         */
        data class WithdrawalAmountIsLowerThanMinAmount(
            val minAmount: BigDecimal,
            val availableAmount: BigDecimal
        ) :
            BankAccountWithdrawal("Withdrawal amount should be within $minAmount-$availableAmount range")

        data class WithdrawalAmountIsHigherThanAvailableAmount(
            val minAmount: BigDecimal,
            val availableAmount: BigDecimal
        ) :
            BankAccountWithdrawal("Withdrawal amount should be within $minAmount-$availableAmount range")
    }

    sealed class DepositDemo(reason: String) : ValidationError(reason) {
        /**
         * The only demo deposit case shown; it carries no data, so every occurrence is the same
         * singleton and equality checks come down to identity.
         */
        object DepositAmountIsLowerOrEqualToZero :
            DepositDemo("A deposit should be greater than zero")
    }
}
