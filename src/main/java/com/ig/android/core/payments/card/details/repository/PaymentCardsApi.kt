/*
 * Declares the Retrofit HTTP endpoints of the payments UI service for cards: edit, delete and add
 * a card, list withdrawal methods, withdraw, get a deposit surcharge, and deposit, each as an
 * RxJava Single. Calls typed `Single<Response<...>>` emit the raw HTTP response for any status
 * code, so the caller must check success itself. Calls typed with the body directly follow the
 * Retrofit RxJava adapter rule instead: a non-2xx status arrives as an error. Only the three card
 * endpoints and the withdrawal-methods lookup send the versioned Accept header.
 */
package com.ig.android.core.payments.card.details.repository

import com.ig.android.core.payments.card.deposit.model.api.ApiCardDepositRequest
import com.ig.android.core.payments.card.deposit.model.api.ApiCardDepositResponse
import com.ig.android.core.payments.card.deposit.model.api.ApiCardDepositSurchargeRequest
import com.ig.android.core.payments.card.deposit.model.api.ApiCardDepositSurchargeResponse
import com.ig.android.core.payments.card.details.model.api.ApiAddCardRequest
import com.ig.android.core.payments.card.details.model.api.ApiEditCardRequest
import com.ig.android.core.payments.card.details.model.api.ApiPaymentCardAddEditResponse
import com.ig.android.core.payments.card.details.model.api.ApiPaymentCardDeleteResponse
import com.ig.android.core.payments.card.withdrawal.model.api.ApiCardWithdrawalRequest
import com.ig.android.core.payments.card.withdrawal.model.api.ApiCardWithdrawalResponse
import com.ig.android.core.payments.card.withdrawal.model.api.ApiWithdrawMethodsResponse

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PaymentCardsApi {

    /**
     * The card id goes into the URL path as a `Long`, and only the expiry data travels in the JSON
     * body.
     */
    @Headers("Accept: application/vnd.ig.paymentsui-v1.2+json")
    @PUT("/wt-payments-ui/funds/sources/paymentcard/{cardId}")
    fun editCard(
        @Path("cardId")
        cardId: Long,
        @Body apiEditCardRequest: ApiEditCardRequest
    ): Single<Response<ApiPaymentCardAddEditResponse>>

    /**
     * Here the id is a `String` put into the path as given, unlike the `Long` that `editCard`
     * takes.
     */
    @Headers("Accept: application/vnd.ig.paymentsui-v1.2+json")
    @DELETE("/wt-payments-ui/funds/sources/paymentcard/{cardId}")
    fun deleteCard(
        @Path("cardId")
        cardId: String
    ): Single<Response<ApiPaymentCardDeleteResponse>>

    /**
     * Add and edit share one response type, so the same body shape is parsed for both.
     */
    @Headers("Accept: application/vnd.ig.paymentsui-v1.2+json")
    @POST("/wt-payments-ui/funds/sources/paymentcard")
    fun addCard(
        @Body
        apiAddCardRequest: ApiAddCardRequest
    ): Single<Response<ApiPaymentCardAddEditResponse>>

    /**
     * This returns the body directly, so a non-2xx status fails the `Single` instead of being
     * inspected.
     */
    @GET("/wt-payments-ui/funds/withdrawal/sources/card")
    @Headers("Accept: application/vnd.ig.paymentsui-v1.2+json")
    fun getWithdrawMethods(): Single<ApiWithdrawMethodsResponse>

    /**
     * This call has no versioned Accept header, so the server picks the content type.
     */
    @POST("/wt-payments-ui/funds/withdrawal")
    fun withdraw(
        @Body
        cardWithdrawalRequest: ApiCardWithdrawalRequest
    ): Single<Response<ApiCardWithdrawalResponse>>

    /**
     * This returns the bare body, so HTTP failures surface as stream errors rather than a
     * `Response`.
     */
    @POST("/wt-payments-ui/funds/depositsurcharge")
    fun depositSurcharge(
        @Body
        apiCardDepositSurchargeRequest: ApiCardDepositSurchargeRequest
    ): Single<ApiCardDepositSurchargeResponse>

    @POST("/wt-payments-ui/funds/deposits")
    fun deposit(
        @Body
        apiCardDepositRequest: ApiCardDepositRequest
    ): Single<Response<ApiCardDepositResponse>>
}
