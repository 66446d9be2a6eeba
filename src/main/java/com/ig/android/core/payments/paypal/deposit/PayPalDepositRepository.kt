/*
 * Turns PayPal deposit requests into API calls and maps every API response except eligibility into
 * domain models through PayPalDepositMapper. Models become request bodies through toApiRequest.
 * The company id fixed at construction is added only to surcharge queries.
 */
package com.ig.android.core.payments.paypal.deposit

import com.ig.android.core.payments.paypal.PayPalApi
import com.ig.android.core.payments.paypal.deposit.mapper.PayPalDepositMapper
import com.ig.android.core.payments.paypal.deposit.model.PayPalAuthorizeDepositModel
import com.ig.android.core.payments.paypal.deposit.model.PayPalAuthorizeDepositResult
import com.ig.android.core.payments.paypal.deposit.model.PayPalDepositLimits
import com.ig.android.core.payments.paypal.deposit.model.PayPalDepositModel
import com.ig.android.core.payments.paypal.deposit.model.PayPalDepositSurchargeResult
import com.ig.android.core.payments.paypal.deposit.model.PayPalInitiateDepositResult

import io.reactivex.Single

class PayPalDepositRepository(
    private val payPalApi: PayPalApi,
    private val payPalDepositMapper: PayPalDepositMapper,
    private val companyId: String
) {

    fun depositEligibility(): Single<Boolean> {
        // Returns the API's Boolean unmapped and lets errors pass through; the controller is where
        // they become false.
        return payPalApi.isClientEligible()
    }

    fun authorizeDeposit(
        model: PayPalAuthorizeDepositModel
    ): Single<PayPalAuthorizeDepositResult> {
        return payPalApi.authorizeDeposit(model.toApiRequest())
            .map(payPalDepositMapper::mapAuthorizeDepositResult)
    }

    fun depositSurcharge(
        model: PayPalDepositModel
    ): Single<PayPalDepositSurchargeResult> {
        // Amount and currency come from the model, but companyId belongs to the repository, so
        // every surcharge lookup from one instance uses the same company.
        return payPalApi.depositSurcharge(model.currency, model.amount, companyId)
            .map(payPalDepositMapper::mapDepositSurcharge)
    }

    fun depositLimits(currency: String): Single<PayPalDepositLimits> {
        return payPalApi.depositLimits(currency)
            .map(payPalDepositMapper::mapDepositLimits)
    }

    fun initiateDeposit(model: PayPalDepositModel): Single<PayPalInitiateDepositResult> {
        return payPalApi.initiateDeposit(model.toApiRequest())
            .map(payPalDepositMapper::mapInitiateDepositResult)
    }
}
