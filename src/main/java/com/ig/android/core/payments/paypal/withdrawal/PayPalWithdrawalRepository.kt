/*
 * Wraps PayPalApi withdrawal endpoints and converts their responses into domain models through
 * PayPalWithdrawalMapper. It adds no scheduling or error handling; PayPalWithdrawalControllerImpl
 * applies both.
 */
package com.ig.android.core.payments.paypal.withdrawal

import com.ig.android.core.payments.paypal.PayPalApi
import com.ig.android.core.payments.paypal.withdrawal.mapper.PayPalWithdrawalMapper
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalLimits
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalModel
import com.ig.android.core.payments.paypal.withdrawal.model.PayPalWithdrawalResult
import io.reactivex.Single

class PayPalWithdrawalRepository(
    private val payPalApi: PayPalApi,
    private val payPalWithdrawalMapper: PayPalWithdrawalMapper,
) {
    /**
     * Returns the API Single unchanged; the controller maps its errors to false.
     */
    fun checkAvailability(): Single<Boolean> = payPalApi.isWithdrawalEligible()

    /**
     * The model is converted to the API request first, and the mapper runs only on a successful
     * response.
     */
    fun withdraw(model: PayPalWithdrawalModel): Single<PayPalWithdrawalResult> =
        payPalApi.requestWithdrawal(model.toApiRequest()).map { payPalWithdrawalMapper.toResult(it) }

    fun getLimits(currency: String): Single<PayPalWithdrawalLimits> =
        payPalApi.getWithdrawalLimits(currency).map { payPalWithdrawalMapper.toLimits(it) }
}
