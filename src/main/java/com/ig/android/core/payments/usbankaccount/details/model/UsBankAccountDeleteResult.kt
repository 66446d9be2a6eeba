/*
 * Outcome of deleting a US bank account: Success, or Failure with an optional message.
 */
package com.ig.android.core.payments.usbankaccount.details.model

sealed class UsBankAccountDeleteResult {

    object Success : UsBankAccountDeleteResult()

    data class Failure(val errorMessage: String?) : UsBankAccountDeleteResult()
}
