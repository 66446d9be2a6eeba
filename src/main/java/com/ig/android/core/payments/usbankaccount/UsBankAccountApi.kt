/*
 * Declares the Retrofit endpoints for US bank account payments: reading the account form, adding,
 * updating and deleting the linked account, fetching user details, deposit and withdrawal
 * presentation data, wire deposit content and deposit limits, and posting ACH deposits and
 * withdrawals. Every call returns an RxJava Single, so nothing is sent until something subscribes,
 * and each subscription issues its own request. Paths start with a slash, so they resolve against
 * the host of the Retrofit base URL rather than any path it carries.
 */
package com.ig.android.core.payments.usbankaccount

import com.ig.android.core.payments.usbankaccount.deposit.model.api.ApiIgBankDetailsResponse
import com.ig.android.core.payments.usbankaccount.deposit.model.api.ApiUsBankAccountDepositLimitsResponse
import com.ig.android.core.payments.usbankaccount.deposit.model.api.ApiUsBankAccountDepositPresentationDetails
import com.ig.android.core.payments.usbankaccount.deposit.model.api.ApiUsBankAccountDepositRequest
import com.ig.android.core.payments.usbankaccount.deposit.model.api.ApiUsBankAccountDepositResponse
import com.ig.android.core.payments.usbankaccount.deposit.model.api.ApiUserDetailsResponse
import com.ig.android.core.payments.usbankaccount.details.model.api.ApiUsBankAccountAddEditRequest
import com.ig.android.core.payments.usbankaccount.details.model.api.ApiUsBankAccountAddEditResponse
import com.ig.android.core.payments.usbankaccount.details.model.api.ApiUsBankAccountDeleteResponse
import com.ig.android.core.payments.usbankaccount.model.api.ApiUsBankAccountPersonalDetailsWrapper
import com.ig.android.core.payments.usbankaccount.withdrawal.model.api.ApiUsBankAccountWithdrawalPresentationDetails
import com.ig.android.core.payments.usbankaccount.withdrawal.model.api.ApiUsBankAccountWithdrawalRequest
import com.ig.android.core.payments.usbankaccount.withdrawal.model.api.ApiUsBankAccountWithdrawalResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface UsBankAccountApi {

    @GET("/wt-payments-ui/uspayments/bank/form")
    fun getBankAccountForm(): Single<ApiUsBankAccountPersonalDetailsWrapper>

    /**
     * Add (POST) and update (PUT) share one path and the same request and response types, so only
     * the HTTP method tells the two operations apart.
     */
    @POST("/wt-payments-ui/uspayments/bank")
    fun addBankAccount(@Body body: ApiUsBankAccountAddEditRequest): Single<ApiUsBankAccountAddEditResponse>

    @PUT("/wt-payments-ui/uspayments/bank")
    fun updateBankAccount(@Body body: ApiUsBankAccountAddEditRequest): Single<ApiUsBankAccountAddEditResponse>

    /**
     * Unlike the other calls, the result is wrapped in Response, so a non-2xx status reaches the
     * subscriber as a Response carrying its code and error body instead of failing the Single with
     * an HttpException.
     */
    @DELETE("/wt-payments-ui/funds/sources/bank")
    fun delete(): Single<Response<ApiUsBankAccountDeleteResponse>>

    @GET("/wt-payments-ui/userdetails")
    fun getUserDetails(): Single<ApiUserDetailsResponse>

    @GET("/wt-payments-ui/ach/deposit/presentationdetails")
    fun getDepositPresentationDetails(): Single<ApiUsBankAccountDepositPresentationDetails>

    @POST("/wt-payments-ui/ach/deposit")
    fun postAchDeposit(@Body body: ApiUsBankAccountDepositRequest): Single<ApiUsBankAccountDepositResponse>

    @GET("/wt-payments-ui/wire/deposit/content")
    fun getWireDepositContent(): Single<ApiIgBankDetailsResponse>

    /**
     * The type argument is URL-encoded into the {type} segment, so a value containing a slash is
     * encoded rather than adding a path segment.
     */
    @GET("/wt-payments-ui/uswithdrawals/presentationdetails/{type}")
    fun getWithdrawalPresentationDetails(@Path("type") type: String): Single<ApiUsBankAccountWithdrawalPresentationDetails>

    /**
     * The currency is placed into the {currency} segment the same way.
     */
    @GET("/wt-payments-ui/ach/limit/{currency}")
    fun getDepositLimits(@Path("currency") currency: String): Single<ApiUsBankAccountDepositLimitsResponse>

    @POST("/wt-payments-ui/uswithdrawals/withdrawfunds")
    fun postWithdrawal(@Body body: ApiUsBankAccountWithdrawalRequest): Single<ApiUsBankAccountWithdrawalResponse>
}
