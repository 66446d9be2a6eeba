/*
 * Lists every status a transfer can report, from FUNDS_TRANSFER_SUCCESS to the failure reasons.
 * fromName maps an error code string to one of them and falls back to
 * FUNDS_TRANSFER_FAILED_GENERIC.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

enum class TransferFundsResultStatus {
        FUNDS_TRANSFER_SUCCESS,
        FUNDS_TRANSFER_ACCOUNTS_NOT_LINKED,
        FUNDS_TRANSFER_FAILED_BASE_CURRENCIES_DIFFER,
        FUNDS_TRANSFER_FAILED_CREDIT_LEDGER,
        FUNDS_TRANSFER_FAILED_DEBIT_LEDGER,
        FUNDS_TRANSFER_FAILED_ERROR_RETRIEVING_EXCHANGE_RATE,
        FUNDS_TRANSFER_FAILED_EXTERNAL_SERVICES_ID_MISMATCH,
        FUNDS_TRANSFER_FAILED_FROM_ACCOUNT_AND_SITE_ID_MISMATCH,
        FUNDS_TRANSFER_FAILED_FROM_ACCOUNT_NOT_FOUND,
        FUNDS_TRANSFER_FAILED_INSUFFICIENT_FUNDS,
        FUNDS_TRANSFER_FAILED_INVALID_AMOUNT,
        FUNDS_TRANSFER_FAILED_INVALID_ISOCURRENCY,
        FUNDS_TRANSFER_FAILED_INVALID_WEBSITE_ID,
        FUNDS_TRANSFER_FAILED_MASTER_ACCOUNT_NOT_PRESENT,
        FUNDS_TRANSFER_FAILED_NO_ISOCURRENCY,
        FUNDS_TRANSFER_FAILED_TO_ACCOUNT_AND_SITE_ID_MISMATCH,
        FUNDS_TRANSFER_FAILED_TO_ACCOUNT_NOT_FOUND,
        FUNDS_TRANSFER_FAILED_TAX_WRAPPER_SUBSCRIPTION_LIMIT_REACHED,
        FUNDS_TRANSFER_FAILED_FUNDING_RESTRICTION_TYPE_MISMATCH,
        /**
         * Used as the fallback by fromName and by the repository, so renaming or removing it
         * breaks both.
         */
        FUNDS_TRANSFER_FAILED_GENERIC;

        companion object {
                /**
                 * Exact, case-sensitive match: "FUNDS_TRANSFER_FAILED_INSUFFICIENT_FUNDS" gives
                 * that constant, while "funds_transfer_success", "" or null give
                 * FUNDS_TRANSFER_FAILED_GENERIC.
                 */
                fun fromName(name: String?) = values()
                    .find { it.name == name } ?: FUNDS_TRANSFER_FAILED_GENERIC
        }
}
