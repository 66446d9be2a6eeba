/*
 * Turns the PayPal deposit API responses into domain results. The initiate and authorize responses
 * are split into Success or Failure by comparing one status string with "SUCCESS", while the
 * limits and surcharge responses are copied field by field. The class holds no state, so its four
 * methods do not depend on each other or on the order in which they are called.
 */
package com.ig.android.core.payments.paypal.deposit.mapper

import com.ig.android.core.payments.paypal.deposit.model.PayPalAuthorizeDepositResult
import com.ig.android.core.payments.paypal.deposit.model.PayPalDepositLimits
import com.ig.android.core.payments.paypal.deposit.model.PayPalDepositSurchargeResult
import com.ig.android.core.payments.paypal.deposit.model.PayPalInitiateDepositResult
import com.ig.android.core.payments.paypal.deposit.model.api.ApiPayPalAuthorizeDepositResponse
import com.ig.android.core.payments.paypal.deposit.model.api.ApiPayPalDepositLimitsResponse
import com.ig.android.core.payments.paypal.deposit.model.api.ApiPayPalDepositSurchargeResponse
import com.ig.android.core.payments.paypal.deposit.model.api.ApiPayPalInitiateDepositResponse

class PayPalDepositMapper {

    fun mapInitiateDepositResult(initiateDepositData: ApiPayPalInitiateDepositResponse): PayPalInitiateDepositResult {
        // The match is exact and case-sensitive: only "SUCCESS" gives Success, while "success", an
        // empty string or any other value falls to Failure, which keeps the raw status so callers
        // can see what came back.
        return when (initiateDepositData.status) {
            "SUCCESS" -> {
                // Only the URL and token are taken; any error message in the response is dropped
                // on this branch.
                PayPalInitiateDepositResult.Success(
                    payPalUrl = initiateDepositData.payPalUrl,
                    token = initiateDepositData.token
                )
            }
            else -> {
                // Failure's errorMessage is nullable, so a failure can arrive with a status and no
                // message.
                PayPalInitiateDepositResult.Failure(
                    status = initiateDepositData.status,
                    errorMessage = initiateDepositData.errorMessage
                )
            }
        }
    }

    /**
     * Both bounds are copied as they stand; nothing here checks that the minimum is not above the
     * maximum.
     */
    fun mapDepositLimits(depositLimits: ApiPayPalDepositLimitsResponse): PayPalDepositLimits {
        return PayPalDepositLimits(
            minimumAmount = depositLimits.minimumAmount,
            maximumAmount = depositLimits.maximumAmount
        )
    }

    fun mapAuthorizeDepositResult(authorizeDepositData: ApiPayPalAuthorizeDepositResponse): PayPalAuthorizeDepositResult {
        // Same exact "SUCCESS" rule as the initiate mapping, but keyed on transactionStatus;
        // Success is a single object and carries no data.
        return when (authorizeDepositData.transactionStatus) {
            "SUCCESS" -> PayPalAuthorizeDepositResult.Success
            else -> PayPalAuthorizeDepositResult.Failure(
                transactionStatus = authorizeDepositData.transactionStatus,
                errorMessage = authorizeDepositData.errorMessage
            )
        }
    }

    /**
     * amountAfterSurcharge is taken from the response, not computed, so it is never checked
     * against amount plus surcharge.
     */
    fun mapDepositSurcharge(depositSurcharge: ApiPayPalDepositSurchargeResponse): PayPalDepositSurchargeResult {
        return PayPalDepositSurchargeResult(
            amount = depositSurcharge.amount,
            surcharge = depositSurcharge.surcharge,
            amountAfterSurcharge = depositSurcharge.amountAfterSurcharge,
            currency = depositSurcharge.currency
        )
    }
}
