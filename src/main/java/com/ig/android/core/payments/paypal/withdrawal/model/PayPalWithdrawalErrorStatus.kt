/*
 * Lists the reasons a withdrawal can be rejected, with FAILURE catching any unrecognised status.
 */
package com.ig.android.core.payments.paypal.withdrawal.model

enum class PayPalWithdrawalErrorStatus {
    INSUFFICIENT_BALANCE,
    MIN_WITHDRAWAL_AMOUNT_CHECK_FAILED,
    MAX_WITHDRAWAL_AMOUNT_CHECK_FAILED,
    FAILURE,
}
