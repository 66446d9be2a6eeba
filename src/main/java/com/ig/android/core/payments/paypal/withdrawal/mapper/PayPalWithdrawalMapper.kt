/*
 * Turns withdrawal API data into domain values: a limits response becomes PayPalWithdrawalLimits,
 * and a raw status string becomes a PayPalWithdrawalResult.
 */
package com.ig.android.core.payments.paypal.withdrawal.mapper

import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalErrorStatus
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalLimits
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalResult
import com.ig.android.core.payments.paypal.withdrawal.model.api.ApiPayPalWithdrawalLimitsResponse

class PayPalWithdrawalMapper {

    /**
     * Matches the three known rejection codes exactly and case-sensitively. Any other string,
     * including "SUCCESS" or an empty one, falls back to FAILURE.
     */
    private fun toErrorStatus(status: String): PayPalWithdrawalErrorStatus = when (status) {
        "INSUFFICIENT_BALANCE" -> PayPalWithdrawalErrorStatus.INSUFFICIENT_BALANCE
        "MIN_WITHDRAWAL_AMOUNT_CHECK_FAILED" -> PayPalWithdrawalErrorStatus.MIN_WITHDRAWAL_AMOUNT_CHECK_FAILED
        "MAX_WITHDRAWAL_AMOUNT_CHECK_FAILED" -> PayPalWithdrawalErrorStatus.MAX_WITHDRAWAL_AMOUNT_CHECK_FAILED
        else -> PayPalWithdrawalErrorStatus.FAILURE
    }

    fun toLimits(withdrawalLimits: ApiPayPalWithdrawalLimitsResponse): PayPalWithdrawalLimits =
        PayPalWithdrawalLimits(
            withdrawalLimits.minimumAmount,
            withdrawalLimits.maximumAmount
        )

    /**
     * Only the exact string "SUCCESS" yields Success. For example, "insufficient_balance" in lower
     * case becomes Failure(FAILURE, "insufficient_balance"), which keeps the raw text for callers.
     */
    fun toResult(status: String): PayPalWithdrawalResult =
        if (status == "SUCCESS") PayPalWithdrawalResult.Success else PayPalWithdrawalResult.Failure(
            toErrorStatus(status), status
        )
}
