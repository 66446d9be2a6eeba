/*
 * Lists the two supported withdrawal methods, ACH and wire transfer.
 */
package com.ig.android.core.payments.usbankaccount.withdrawal.model

enum class UsBankAccountWithdrawalType {
    ACH, WIRE_TRANSFER
}
