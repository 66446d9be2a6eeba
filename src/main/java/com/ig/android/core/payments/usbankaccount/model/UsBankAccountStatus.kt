/*
 * Sealed status of a withdrawal: a verified or unverified account, or no account.
 */
package com.ig.android.core.payments.usbankaccount.model

sealed class UsBankAccountStatus {
    data class Verified(val bankAccountDetails: UsBankAccountDetails) : UsBankAccountStatus()
    data class NotVerified(val bankAccountDetails: UsBankAccountDetails) : UsBankAccountStatus()
    /**
     * Carries personal details instead of account numbers.
     */
    data class NoAccount(val personalDetails: UsBankAccountPersonalDetails) : UsBankAccountStatus()
}
