/*
 * Models an outcome as a sealed hierarchy of success, failure and unknown-error cases, each
 * carrying a message string, so a `when` over it can be exhaustive without an else branch.
 */
package com.ig.android.core.payments.usbankaccount.details.model

sealed class UsBankAccountResult {
    /**
     * Success does not expose message itself, so callers must match a subtype to read it.
     */
    sealed class Success(message: String) : UsBankAccountResult() {
        data class VerificationPassed(val message: String) : Success(message)
        data class ManualVerificationRequired(val message: String) : Success(message)
    }

    /**
     * Failure does expose message, so any failure's text is readable without matching the subtype.
     */
    sealed class Failure(open val message: String) : UsBankAccountResult() {
        data class InvalidAccountNumber(override val message: String) : Failure(message)
        data class InvalidRoutingNumber(override val message: String) : Failure(message)
        data class SavingsAccountValidationFailed(override val message: String) : Failure(message)
        data class AccountNumberValidationFailed(override val message: String) : Failure(message)
        data class RoutingNumberValidationFailed(override val message: String) : Failure(message)
    }

    data class UnknownError(val message: String) : UsBankAccountResult()
}
