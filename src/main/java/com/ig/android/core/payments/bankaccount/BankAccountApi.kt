/*
 * Declares the Retrofit endpoints for the bank funding source and withdrawals. They cover reading,
 * adding, editing and deleting the bank account, fetching the field labels for a currency and
 * country, reading withdrawal details and requesting a withdrawal. Every call returns an RxJava
 * Single. Add, edit, delete and withdrawal wrap the body in a Retrofit Response, so callers can
 * inspect the HTTP status and error body. The three reads yield only the parsed body, so a
 * non-success status surfaces as an error on the Single.
 */
package com.ig.android.core.payments.bankaccount

import com.ig.android.core.payments.bankaccount.details.model.api.ApiAddEditBankAccountRequest
import com.ig.android.core.payments.bankaccount.details.model.api.ApiAddEditDeleteBankAccountResponse
import com.ig.android.core.payments.bankaccount.details.model.api.ApiBankAccountDetailsResponse
import com.ig.android.core.payments.bankaccount.details.model.api.ApiBankCredentialsSpecificationResponse
import com.ig.android.core.payments.bankaccount.withdrawal.model.api.ApiBankAccountWithdrawalDetailsResponse
import com.ig.android.core.payments.bankaccount.withdrawal.model.api.ApiBankAccountWithdrawalRequest
import com.ig.android.core.payments.bankaccount.withdrawal.model.api.ApiBankAccountWithdrawalResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Bank account related operations.
 */
internal interface BankAccountApi {

    @GET("/wt-payments-ui/funds/sources/bank")
    fun getBankAccountDetails(): Single<ApiBankAccountDetailsResponse>

    /**
     * Add, edit and delete send this versioned Accept header to select the v1.2 response format;
     * the reads and the withdrawal request send none.
     */
    @Headers("Accept: application/vnd.ig.paymentsui-v1.2+json")
    @POST("/wt-payments-ui/funds/sources/bank")
    fun addBankAccount(@Body request: ApiAddEditBankAccountRequest): Single<Response<ApiAddEditDeleteBankAccountResponse>>

    @POST("/wt-payments-ui/funds/withdrawal")
    fun requestWithdrawal(@Body request: ApiBankAccountWithdrawalRequest):
            Single<Response<ApiBankAccountWithdrawalResponse>>

    @GET("wt-payments-ui/funds/sources/bank/labels")
    fun getBankCredentialsSpecification(
        @Query("bankCurrency") bankCurrency: String,
        @Query("bankCountry") bankCountry: String
    ): Single<ApiBankCredentialsSpecificationResponse>

    @GET("/wt-payments-ui/funds/withdrawal/sources/bank")
    fun getBankAccountWithdrawalDetails(): Single<ApiBankAccountWithdrawalDetailsResponse>

    /**
     * Shares the request type and path with addBankAccount; only the PUT verb marks the call as an
     * update of the existing account rather than a new one.
     */
    @Headers("Accept: application/vnd.ig.paymentsui-v1.2+json")
    @PUT("/wt-payments-ui/funds/sources/bank")
    fun editBankAccount(@Body request: ApiAddEditBankAccountRequest): Single<Response<ApiAddEditDeleteBankAccountResponse>>

    @DELETE("/wt-payments-ui/funds/sources/bank")
    @Headers("Accept: application/vnd.ig.paymentsui-v1.2+json")
    fun delete(): Single<Response<ApiAddEditDeleteBankAccountResponse>>
}
