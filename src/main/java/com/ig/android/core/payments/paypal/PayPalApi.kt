/*
 * Declares the Retrofit endpoints for PayPal deposits and withdrawals, each returning an RxJava
 * Single that the repositories map into domain models. Deposit calls share the payment base path
 * and withdrawal calls share the withdrawal path. Both paths start with a slash, so Retrofit
 * resolves them from the host root rather than below any path in the base URL.
 */
package com.ig.android.core.payments.paypal

import com.ig.android.core.payments.paypal.deposit.model.api.ApiPayPalAuthorizeDepositRequest
import com.ig.android.core.payments.paypal.deposit.model.api.ApiPayPalAuthorizeDepositResponse
import com.ig.android.core.payments.paypal.deposit.model.api.ApiPayPalDepositLimitsResponse
import com.ig.android.core.payments.paypal.deposit.model.api.ApiPayPalDepositSurchargeResponse
import com.ig.android.core.payments.paypal.deposit.model.api.ApiPayPalInitiateDepositRequest
import com.ig.android.core.payments.paypal.deposit.model.api.ApiPayPalInitiateDepositResponse
import com.ig.android.core.payments.paypal.withdrawal.model.api.ApiPayPalWithdrawalLimitsResponse
import com.ig.android.core.payments.paypal.withdrawal.model.api.ApiPayPalWithdrawalRequest

import io.reactivex.Single

import java.math.BigDecimal

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

private const val WITHDRAWAL_URL = "/wt-payments-ui/paypal/mobile/withdrawal"

private const val DEPOSIT_URL = "/wt-payments-ui/paypal/mobile/payment"

interface PayPalApi {

    @GET("$DEPOSIT_URL/isclienteligible")
    fun isClientEligible(): Single<Boolean>

    @POST("$DEPOSIT_URL/authorize")
    fun authorizeDeposit(
        @Body request: ApiPayPalAuthorizeDepositRequest
    ): Single<ApiPayPalAuthorizeDepositResponse>

    @POST("$DEPOSIT_URL/initiatepayment")
    fun initiateDeposit(
        @Body request: ApiPayPalInitiateDepositRequest
    ): Single<ApiPayPalInitiateDepositResponse>

    /**
     * Posts the withdrawal to the bare withdrawal path and returns the response body as a plain
     * String, with no response model.
     */
    @POST(WITHDRAWAL_URL)
    fun requestWithdrawal(@Body request: ApiPayPalWithdrawalRequest): Single<String>

    @GET("$DEPOSIT_URL/depositlimit")
    fun depositLimits(
        @Query("currency") currency: String
    ): Single<ApiPayPalDepositLimitsResponse>

    @GET("$DEPOSIT_URL/surcharge")
    fun depositSurcharge(
        @Query("currency") currency: String,
        @Query("amount") amount: BigDecimal,
        @Query("companyId") companyId: String
    ): Single<ApiPayPalDepositSurchargeResponse>

    @GET("$WITHDRAWAL_URL/isclienteligible")
    fun isWithdrawalEligible(): Single<Boolean>

    /**
     * Deposit limits send the currency as a query parameter, but withdrawal limits put it in the
     * URL path, so GBP yields .../withdrawal/GBP/withdrawallimit.
     */
    @GET("$WITHDRAWAL_URL/{currency}/withdrawallimit")
    fun getWithdrawalLimits(
        @Path("currency") currency: String
    ): Single<ApiPayPalWithdrawalLimitsResponse>
}
