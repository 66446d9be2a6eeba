/*
 * Turns payment outcomes into the text the user sees: server failures, ServerResponseException
 * messages, validation errors, success results and confirmation summaries. Most methods return an
 * ErrorMessage whose title names the flow (deposit, withdrawal, add card, add bank). The message
 * prefers text sent by the server and falls back to string resources, some of which include the
 * support phone number from contactDetailsProvider. Amounts go through the injected DecimalFormat,
 * and several fallbacks end in connectionErrorMessage, which checks the network at call time. The
 * class keeps no mutable state of its own, so methods can be called in any order.
 */
package com.zenmeria.android.payments

import androidx.annotation.StringRes
import com.ig.android.core.base.ContactDetailsProvider
import com.ig.android.core.base.blankToNull
import com.ig.android.core.base.formatCurrency
import com.ig.android.core.payments.bankaccount.details.model.BankAccountNumberType
import com.ig.android.core.payments.bankaccount.details.model.BankAccountResult
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalResult
import com.ig.android.core.payments.card.details.model.PaymentCardAddResponse
import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalResult
import com.ig.android.core.payments.confirmation.model.DepositConfirmation
import com.ig.android.core.payments.exception.ServerResponseException
import com.ig.android.core.payments.paypal.deposit.model.PayPalInitiateDepositResult
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalErrorStatus
import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountResult
import com.ig.android.core.payments.validation.ValidationError
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.bank.add.presentation.toMessage
import com.zenmeria.android.payments.cards.deposit.data.model.DepositConfirmationModel
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Delegating StringResolver exposes getString and getFormattedString directly on this class. It
 * also lets FormatSpecification.toMessage take this class as its resolver.
 */
class PaymentsMessagesFormatter @Inject constructor(
    private val contactDetailsProvider: ContactDetailsProvider,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val currencyFormat: DecimalFormat,
    private val stringResolver: StringResolver
) : StringResolver by stringResolver {

    /**
     * Formats a string resource with the contact phone number if available, otherwise uses the default text.
     */
    private fun formatWithContactDetails(@StringRes formatResId: Int, @StringRes defaultResId: Int): String {
        // The number is fetched again on every call, so each message uses whatever the provider
        // returns at that moment.
        val phoneNumber = contactDetailsProvider.getPrimarySupportPhoneNumber()
        // Only a zero-length number selects the fallback resource; a number made only of spaces is
        // still passed into the format resource.
        return if (phoneNumber.length == 0) {
            getString(defaultResId)
        } else {
            getFormattedString(formatResId, phoneNumber)
        }
    }

    /**
     * Returns the provided message or a default string if it is null or blank.
     */
    private fun getNonBlankOrDefault(message: String?, @StringRes defaultResId: Int): String {
        // getString runs only on the fallback path, so when the server text survives blankToNull
        // no resource is looked up.
        return message?.blankToNull() ?: getString(defaultResId)
    }

    /**
     * Formats a currency value using the injected formatter.
     */
    private fun formatCurrency(
        amount: BigDecimal,
        currency: String,
        round: Boolean = true,
    ): String = currencyFormat.formatCurrency(currency, amount, round)

    /**
     * Creates an error message for deposit failures.
     */
    private fun depositErrorMessage(errorMessage: String?): ErrorMessage {
        // This is a three-step chain: the caller's text if blankToNull keeps it, otherwise the
        // failure resource with the phone number, or unexpected_error when the number is empty.
        // For example, a null errorMessage and a phone number of "0800" yield
        // payments_deposit_request_failure formatted with "0800".
        return ErrorMessage(
            title = getString(R.string.payments_deposit),
            message = errorMessage?.blankToNull() ?: formatWithContactDetails(
                R.string.payments_deposit_request_failure,
                R.string.unexpected_error
            )
        )
    }

    /**
     * Uses the same title and default as bankServerErrorMessage, so a failure result and a thrown
     * server error look the same to the user.
     */
    fun bankAccountFailureMessage(result: BankAccountResult.Failure): ErrorMessage {
        return ErrorMessage(
            title = getString(R.string.add_bank_action),
            message = getNonBlankOrDefault(result.errorMessage, R.string.payments_bank_default_error)
        )
    }

    /**
     * Uses the same message chain as withdrawalRequestErrorMessage, but reads the message from the
     * result instead of from an exception.
     */
    fun bankAccountWithdrawalFailureMessage(result: BankAccountWithdrawalResult.Failure): ErrorMessage {
        return ErrorMessage(
            title = getString(R.string.withdrawal),
            message = result.message?.blankToNull() ?: formatWithContactDetails(
                R.string.payments_withdrawal_request_failure,
                R.string.unexpected_error
            )
        )
    }

    /**
     * Takes the whole response rather than a failure subtype, so any response handed in becomes an
     * error titled add_card_title.
     */
    fun cardAddResponseMessage(response: PaymentCardAddResponse): ErrorMessage {
        return ErrorMessage(
            title = getString(R.string.add_card_title),
            message = getNonBlankOrDefault(response.message, R.string.payments_card_default_error)
        )
    }

    /**
     * The default text is the card error, shared with cardServerErrorMessage and the card deposit
     * and withdrawal exception handlers.
     */
    fun cardWithdrawalFailureMessage(result: CardWithdrawalResult.Failure): ErrorMessage {
        return ErrorMessage(
            title = getString(R.string.withdrawal),
            message = getNonBlankOrDefault(result.message, R.string.payments_card_default_error)
        )
    }

    /**
     * Delegates to depositErrorMessage, so it shares the deposit title and the phone-number
     * fallback with the PayPal and server deposit handlers.
     */
    fun depositConfirmationFailureMessage(result: DepositConfirmation.Failure): ErrorMessage {
        return depositErrorMessage(result.errorMessage)
    }

    fun bankServerErrorMessage(exception: ServerResponseException): ErrorMessage {
        return ErrorMessage(
            title = getString(R.string.add_bank_action),
            message = getNonBlankOrDefault(exception.message, R.string.payments_bank_default_error)
        )
    }

    fun payPalDepositFailureMessage(result: PayPalInitiateDepositResult.Failure): ErrorMessage {
        return depositErrorMessage(result.errorMessage)
    }

    /**
     * Only INSUFFICIENT_BALANCE gets its own text. Every other status falls through to
     * connectionErrorMessage, so the result depends on the network state when this is called.
     */
    fun payPalWithdrawalErrorMessage(errorStatus: PayPalWithdrawalErrorStatus): ErrorMessage {
        return when (errorStatus) {
            PayPalWithdrawalErrorStatus.INSUFFICIENT_BALANCE -> {
                ErrorMessage(
                    title = getString(R.string.paypal_insufficient_balance_title),
                    message = getString(R.string.paypal_withdraw_error_insufficient_balance)
                )
            }
            else -> connectionErrorMessage()
        }
    }

    /**
     * A result that is not a Failure still produces an error, carrying the bank default text,
     * because this method always builds an ErrorMessage.
     */
    fun usBankAccountResultMessage(result: UsBankAccountResult): ErrorMessage {
        return ErrorMessage(
            title = getString(R.string.add_bank_title),
            message = if (result is UsBankAccountResult.Failure) {
                getNonBlankOrDefault(result.message, R.string.payments_bank_default_error)
            } else {
                getString(R.string.payments_bank_default_error)
            }
        )
    }

    fun addCardValidationMessage(error: ValidationError.AddCard): ErrorMessage {
        // The when is used as an expression with no else branch, so adding a new AddCard subtype
        // will not compile until it gets a case here.
        val message = when (error) {
            is ValidationError.AddCard.CardNumberLengthInvalid -> getString(R.string.payments_addcard_invalid_card_number)
            ValidationError.AddCard.CardNumberInvalid -> getString(R.string.payments_addcard_not_recognized_card_number)
            is ValidationError.AddCard.CardHolderNameMatchesMustBeTrue -> ""
            ValidationError.AddCard.ExpiryDateInvalid -> getString(R.string.payments_addcard_invalid_date_format_error)
        }
        return ErrorMessage(
            title = getString(R.string.add_card_title),
            message = message
        )
    }

    fun bankAccountWithdrawalValidationMessage(
        error: ValidationError.BankAccountWithdrawal,
        currencyCode: String
    ): ErrorMessage {
        val message = when (error) {
            is ValidationError.BankAccountWithdrawal.WithdrawalAmountIsHigherThanAvailableAmount -> {
                getString(R.string.withdrawal_invalid_insufficient_amount)
            }
            is ValidationError.BankAccountWithdrawal.WithdrawalAmountIsLowerThanMinAmount -> {
                // This is the only formatCurrency call that passes round = false. The card, PayPal
                // and US-bank minimum messages keep the default of true.
                getFormattedString(R.string.withdrawal_invalid_min_amount, formatCurrency(error.minAmount, currencyCode, false))
            }
        }
        return ErrorMessage(
            title = getString(R.string.withdrawal),
            message = message
        )
    }

    fun cardDepositValidationMessage(error: ValidationError.CardDeposit, currencyCode: String): ErrorMessage {
        val message = when (error) {
            is ValidationError.CardDeposit.DepositAmountIsHigherThanMaxAmount -> {
                // Although this case is for an amount above the maximum, the resource gets both
                // bounds, minAmount first and maxAmount second, so it can state the whole allowed
                // range.
                getFormattedString(
                    R.string.deposit_invalid_amount_message,
                    formatCurrency(error.minAmount, currencyCode),
                    formatCurrency(error.maxAmount, currencyCode)
                )
            }
            is ValidationError.CardDeposit.DepositAmountIsLowerThanMinAmount -> {
                getFormattedString(R.string.deposit_invalid_min_amount, formatCurrency(error.minAmount, currencyCode))
            }
            is ValidationError.CardDeposit.DepositAmountIsHigherThanAvailableToDepositForTrialTrading -> {
                // The total allowance is the first format argument and the amount still available
                // to deposit is the second.
                getFormattedString(
                    R.string.deposit_invalid_confirm_urn,
                    formatCurrency(error.totalAllowance, currencyCode),
                    formatCurrency(error.availableToDeposit, currencyCode)
                )
            }
            // Both security-code errors share one message. CharactersInvalid is matched as a
            // single object, while LengthInvalid is matched by type because it is a class.
            ValidationError.CardDeposit.SecurityCodeCharactersInvalid,
            is ValidationError.CardDeposit.SecurityCodeLengthInvalid -> {
                getString(R.string.payments_enter_valid_security_code)
            }
        }
        return ErrorMessage(
            title = getString(R.string.payments_deposit),
            message = message
        )
    }

    fun cardWithdrawalValidationMessage(error: ValidationError.CardWithdrawal, currencyCode: String): ErrorMessage {
        val message = when (error) {
            is ValidationError.CardWithdrawal.WithdrawalAmountIsHigherThanAvailableAmount -> {
                getString(R.string.withdrawal_invalid_insufficient_amount)
            }
            is ValidationError.CardWithdrawal.WithdrawalAmountIsLowerThanMinAmount -> {
                // Formats with the default rounding, unlike the bank-account minimum above.
                getFormattedString(R.string.withdrawal_invalid_min_amount, formatCurrency(error.minAmount, currencyCode))
            }
        }
        return ErrorMessage(
            title = getString(R.string.withdrawal),
            message = message
        )
    }

    fun payPalWithdrawalValidationMessage(
        error: ValidationError.PayPalWithdrawal,
        currencyCode: String
    ): ErrorMessage {
        val message = when (error) {
            is ValidationError.PayPalWithdrawal.WithdrawalAmountIsHigherThanMaxAmount -> {
                getFormattedString(
                    R.string.withdrawal_invalid_amount_message,
                    formatCurrency(error.minAmount, currencyCode),
                    formatCurrency(error.maxAmount, currencyCode)
                )
            }
            is ValidationError.PayPalWithdrawal.WithdrawalAmountIsLowerThanMinAmount -> {
                getFormattedString(R.string.withdrawal_invalid_min_amount, formatCurrency(error.minAmount, currencyCode))
            }
            is ValidationError.PayPalWithdrawal.WithdrawalAmountIsHigherThanAvailableAmount -> {
                getString(R.string.withdrawal_invalid_insufficient_amount)
            }
        }
        return ErrorMessage(
            title = getString(R.string.withdrawal),
            message = message
        )
    }

    fun usBankAccountValidationMessage(error: ValidationError.UsBankAccount): ErrorMessage {
        val message = when (error) {
            is ValidationError.UsBankAccount.InvalidRoutingNumberLength -> {
                // The required length is passed as the format argument, so the user sees the exact
                // number of digits expected.
                getFormattedString(R.string.add_bank_invalid_routing_number_length, error.exactLength)
            }
            is ValidationError.UsBankAccount.InvalidRoutingNumberCharacters -> {
                getString(R.string.add_bank_invalid_routing_number_chars)
            }
            is ValidationError.UsBankAccount.InvalidAccountNumberLength -> {
                // The bounds are passed minLength first, then maxLength, matching the order the
                // format resource receives its arguments.
                getFormattedString(R.string.add_bank_invalid_account_number_length, error.minLength, error.maxLength)
            }
            is ValidationError.UsBankAccount.InvalidAccountNumberCharacters -> {
                getString(R.string.add_bank_invalid_account_number_chars)
            }
        }
        return ErrorMessage(
            title = getString(R.string.add_bank_title),
            message = message
        )
    }

    fun usBankAccountDepositValidationMessage(
        error: ValidationError.UsBankAccountDeposit,
        currencyCode: String
    ): ErrorMessage {
        // Handles only the two amount bounds; unlike cardDepositValidationMessage there is no
        // security-code or trial-allowance case.
        val message = when (error) {
            is ValidationError.UsBankAccountDeposit.DepositAmountIsHigherThanMaxAmount -> {
                getFormattedString(
                    R.string.deposit_invalid_amount_message,
                    formatCurrency(error.minAmount, currencyCode),
                    formatCurrency(error.maxAmount, currencyCode)
                )
            }
            is ValidationError.UsBankAccountDeposit.DepositAmountIsLowerThanMinAmount -> {
                getFormattedString(R.string.deposit_invalid_min_amount, formatCurrency(error.minAmount, currencyCode))
            }
        }
        return ErrorMessage(
            title = getString(R.string.payments_deposit),
            message = message
        )
    }

    fun usBankAccountWithdrawalValidationMessage(
        error: ValidationError.UsBankAccountWithdrawal,
        currencyCode: String
    ): ErrorMessage {
        // Mirrors cardWithdrawalValidationMessage case for case, including default rounding of the
        // minimum.
        val message = when (error) {
            is ValidationError.UsBankAccountWithdrawal.WithdrawalAmountIsHigherThanAvailableAmount -> {
                getString(R.string.withdrawal_invalid_insufficient_amount)
            }
            is ValidationError.UsBankAccountWithdrawal.WithdrawalAmountIsLowerThanMinAmount -> {
                getFormattedString(R.string.withdrawal_invalid_min_amount, formatCurrency(error.minAmount, currencyCode))
            }
        }
        return ErrorMessage(
            title = getString(R.string.withdrawal),
            message = message
        )
    }

    /**
     * Only null text is replaced, by connectionErrorMessage. An empty or blank string is not
     * filtered here and becomes the message as it is.
     */
    fun depositOrDefaultMessage(text: String?): ErrorMessage =
        if (text != null) ErrorMessage(
            title = getString(R.string.payments_deposit),
            message = text,
        ) else connectionErrorMessage()

    fun achWithdrawalSuccessMessage(): String {
        return getString(R.string.ach_withdrawal_successful_message)
    }

    fun bankAccountWithdrawalSuccessMessage(result: BankAccountWithdrawalResult.Success): String {
        // Processing and RequireManualVerification map to the same text, so only Completed shows
        // the plain success message.
        val resId = when (result) {
            BankAccountWithdrawalResult.Success.Completed -> R.string.payments_withdraw_success
            BankAccountWithdrawalResult.Success.Processing,
            BankAccountWithdrawalResult.Success.RequireManualVerification -> R.string.payments_withdraw_emailed_to_client_services
        }
        return getString(resId)
    }

    fun cardWithdrawalSuccessMessage(result: CardWithdrawalResult.Success): String {
        val resId = when (result) {
            CardWithdrawalResult.Success.Completed -> R.string.payments_withdraw_success
            CardWithdrawalResult.Success.Processing,
            CardWithdrawalResult.Success.RequireManualVerification -> R.string.payments_withdraw_emailed_to_client_services
        }
        return getString(resId)
    }

    fun bankAccountValidationMessage(error: ValidationError.BankAccount): String {
        // Most branches choose a resource id that is resolved after the when. The sort-code branch
        // instead returns straight from the method with its own formatted text, passing this class
        // as the StringResolver.
        val resId = when (error) {
            ValidationError.BankAccount.InvalidBankAccountHolderName -> R.string.payments_bank_validation_account_holder
            is ValidationError.BankAccount.InvalidAccountNumber -> {
                // Only IBAN gets its own text; every other BankAccountNumberType uses the generic
                // account-number message.
                when (error.bankAccountNumberType) {
                    BankAccountNumberType.IBAN -> R.string.payments_bank_validation_iban
                    else -> R.string.payments_bank_validation_account_number
                }
            }
            ValidationError.BankAccount.InvalidBankName -> R.string.payments_bank_validation_bank_name
            is ValidationError.BankAccount.InvalidSortCode -> return error.formatSpecification.toMessage(this)
        }
        return getString(resId)
    }

    /**
     * Returns a bare String with no title, unlike the other deposit validators.
     */
    fun payPalDepositValidationMessage(error: ValidationError.PayPalDeposit, currencyCode: String): String {
        return when (error) {
            is ValidationError.PayPalDeposit.DepositAmountIsLowerThanMinAmount -> {
                getFormattedString(R.string.deposit_invalid_min_amount, formatCurrency(error.minAmount, currencyCode))
            }
            is ValidationError.PayPalDeposit.DepositAmountIsHigherThanMaxAmount -> {
                getFormattedString(
                    R.string.deposit_invalid_amount_message,
                    formatCurrency(error.minAmount, currencyCode),
                    formatCurrency(error.maxAmount, currencyCode)
                )
            }
        }
    }

    fun depositConfirmationSummary(model: DepositConfirmationModel): String {
        // The three parts are joined with no separator added here. Funds and card fees are
        // formatted in model.total.currency, not in a currency of their own.
        return getFormattedString(R.string.payments_confirm_total, currencyFormat.formatCurrency(model.total.currency, model.total.amount)) +
                getFormattedString(R.string.payments_confirm_funds, currencyFormat.formatCurrency(model.total.currency, model.funds)) +
                getFormattedString(R.string.payments_confirm_card_fess, currencyFormat.formatCurrency(model.total.currency, model.cardFees))
    }

    fun withdrawalConfirmationSummary(
        withdrawnAmount: BigDecimal?,
        totalAmount: BigDecimal,
        bankFees: BigDecimal?,
        currency: String
    ): String {
        // The total is always present; the withdrawn amount and the fees line vary below.
        val totalApproxSummary =
            getFormattedString(R.string.payments_confirm_total, currencyFormat.formatCurrency(currency, totalAmount))

        // A null withdrawnAmount drops this line entirely rather than showing an empty value.
        val withdrawnAmountSummary = if (withdrawnAmount != null)
            getFormattedString(
                R.string.payments_withdrawal_confirm_amount,
                currencyFormat.formatCurrency(currency, withdrawnAmount)
            ) else null

        // The fees line always appears. With null bankFees, the commission_applies text is placed
        // in the bank-charge format instead of an amount.
        val bankFeesSummary = getFormattedString(
            R.string.payments_bank_charge,
            if (bankFees != null)
                currencyFormat.formatCurrency(
                    currency,
                    bankFees
                ) else getString(R.string.commission_applies)
        )

        // Lines are joined with newlines. For example, a null withdrawnAmount gives two lines
        // (total, then fees), while a value gives three (total, amount, fees).
        return totalApproxSummary + (if (withdrawnAmountSummary != null) "\n$withdrawnAmountSummary" else "") + "\n$bankFeesSummary"
    }

    /**
     * The network is checked at call time. When it is connected, the failure is treated as a
     * service problem and mentions the phone number if one exists. Otherwise a no-internet title
     * and message are returned.
     */
    fun connectionErrorMessage(): ErrorMessage =
        if (networkConnectionObserver.isConnected()) {
            ErrorMessage(
                title = getString(R.string.error_alert_service_connection_failed),
                message = formatWithContactDetails(
                    R.string.service_unexpected_error,
                    R.string.service_unexpected_error_no_phone_number
                )
            )
        } else {
            ErrorMessage(
                title = getString(R.string.error_no_internet_connection_title),
                message = getString(R.string.error_no_internet_connection_message)
            )
        }

    /**
     * Has the same title and default as cardAddResponseMessage, but reads the text from the
     * exception.
     */
    fun cardServerErrorMessage(exception: ServerResponseException): ErrorMessage =
        ErrorMessage(
            title = getString(R.string.add_card_title),
            message = getNonBlankOrDefault(exception.message, R.string.payments_card_default_error)
        )

    /**
     * If the exception message is null or blank, the fallback uses the withdrawal failure resource
     * with the phone number, or unexpected_error when the number is empty.
     */
    fun withdrawalRequestErrorMessage(exception: ServerResponseException): ErrorMessage =
        ErrorMessage(
            title = getString(R.string.withdrawal),
            message = exception.message?.blankToNull()
                ?: formatWithContactDetails(R.string.payments_withdrawal_request_failure, R.string.unexpected_error)
        )

    /**
     * Unlike withdrawalRequestErrorMessage, the fallback is the fixed card error with no phone
     * number.
     */
    fun withdrawalCardErrorMessage(exception: ServerResponseException): ErrorMessage =
        ErrorMessage(
            title = getString(R.string.withdrawal),
            message = getNonBlankOrDefault(exception.message, R.string.payments_card_default_error)
        )

    /**
     * Keeps the deposit title but, unlike depositServerErrorMessage, falls back to the card error
     * instead of the phone-number chain.
     */
    fun depositCardErrorMessage(exception: ServerResponseException): ErrorMessage =
        ErrorMessage(
            title = getString(R.string.payments_deposit),
            message = getNonBlankOrDefault(exception.message, R.string.payments_card_default_error)
        )

    /**
     * Routes the exception text through depositErrorMessage, so a server error and a deposit
     * failure result produce the same message.
     */
    fun depositServerErrorMessage(exception: ServerResponseException): ErrorMessage =
        depositErrorMessage(exception.message)
}
