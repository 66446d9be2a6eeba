/*
 * Models a deposit outcome as success or failure, each carrying a message readable through the
 * base type.
 */
package com.ig.android.core.payments.usbankaccount.deposit.model

sealed class UsBankAccountDepositResult(open val message: String) {

    data class Success(
        override val message: String
    ) : UsBankAccountDepositResult(message)

    data class Failure(
        override val message: String
    ) : UsBankAccountDepositResult(message)
}
