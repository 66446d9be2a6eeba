/*
 * Turns a funds-transfer result status into the error text shown to the user. getErrorMessage
 * sorts statuses in a when expression. Most map directly to a fixed string resource through
 * StringResolver. The base-currency mismatch and every unlisted status go through private builders
 * that ask ContactDetailsProvider for a support phone number. Those builders fall back to a plain
 * message when the number is empty and otherwise insert the number into the message; the class
 * keeps no mutable state.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import com.ig.android.core.base.ContactDetailsProvider
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.R
import javax.inject.Inject

class TransferFundsErrorParser @Inject constructor(
    private val contactDetailsProvider: ContactDetailsProvider,
    private val stringResolver: StringResolver
) {
    /**
     * The phone number is only fetched on the two builder paths, and it is fetched afresh on each
     * call.
     */
    fun getErrorMessage(status: TransferFundsResultStatus): String =
        when (status) {
            // These eleven account, site, currency-code and exchange-rate failures all share the
            // not-linked message, so the user sees one text whatever the specific cause.
            TransferFundsResultStatus.FUNDS_TRANSFER_ACCOUNTS_NOT_LINKED,
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_INVALID_ISOCURRENCY,
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_NO_ISOCURRENCY,
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_ERROR_RETRIEVING_EXCHANGE_RATE,
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_EXTERNAL_SERVICES_ID_MISMATCH,
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_TO_ACCOUNT_NOT_FOUND,
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_MASTER_ACCOUNT_NOT_PRESENT,
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_FROM_ACCOUNT_AND_SITE_ID_MISMATCH,
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_FROM_ACCOUNT_NOT_FOUND,
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_TO_ACCOUNT_AND_SITE_ID_MISMATCH,
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_INVALID_WEBSITE_ID -> {
                stringResolver.getString(R.string.funds_transfer_accounts_not_linked)
            }
            // Credit and debit ledger failures both resolve to the same credit-ledger string.
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_CREDIT_LEDGER,
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_DEBIT_LEDGER -> {
                stringResolver.getString(R.string.funds_transfer_failed_credit_ledger)
            }
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_BASE_CURRENCIES_DIFFER -> {
                buildCurrencyMismatchMessage()
            }
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_INVALID_AMOUNT -> {
                stringResolver.getString(R.string.funds_transfer_failed_invalid_amount)
            }
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_INSUFFICIENT_FUNDS -> {
                stringResolver.getString(R.string.funds_transfer_failed_insufficient_funds)
            }
            TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_TAX_WRAPPER_SUBSCRIPTION_LIMIT_REACHED -> {
                stringResolver.getString(R.string.isa_tax_wrapper_subscription_limit_reached)
            }
            // Any other status falls back to the generic unexpected error
            else -> buildUnexpectedErrorMessage()
        }

    /**
     * For example, an empty number gives the generic mismatch text, while a non-empty number
     * becomes the single format argument of the mismatch template.
     */
    private fun buildCurrencyMismatchMessage(): String {
        val phoneNumber = contactDetailsProvider.getPrimarySupportPhoneNumber()
        return if (phoneNumber.isEmpty()) {
            stringResolver.getString(R.string.funds_transfer_error_currency_mismatch_generic)
        } else {
            stringResolver.getFormattedString(
                R.string.funds_transfer_error_currency_mismatch,
                phoneNumber
            )
        }
    }

    /**
     * Makes the same empty-or-filled choice as the currency builder, for the else branch of
     * getErrorMessage.
     */
    private fun buildUnexpectedErrorMessage(): String {
        val phoneNumber = contactDetailsProvider.getPrimarySupportPhoneNumber()
        return if (phoneNumber.isEmpty()) {
            stringResolver.getString(R.string.service_unexpected_error_no_phone_number)
        } else {
            stringResolver.getFormattedString(R.string.service_unexpected_error, phoneNumber)
        }
    }
}
