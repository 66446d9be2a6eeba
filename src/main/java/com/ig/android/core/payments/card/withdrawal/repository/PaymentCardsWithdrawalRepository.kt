/*
 * Lists the cards open for withdrawal and sends withdrawal requests through PaymentCardsApi, with
 * CardWithdrawalMapper turning API models into domain models. Listing maps each entry of
 * withdrawMethods in order. A withdrawal first converts the model with toApi. It then passes the
 * raw Retrofit response to GlobalErrorsHandler, with the mapper's toResult as the parser. Finally
 * it turns one server error, a demand for manual verification, into a success value, and every
 * other error still propagates.
 */
package com.ig.android.core.payments.card.withdrawal.repository

import com.ig.android.core.payments.card.details.repository.PaymentCardsApi
import com.ig.android.core.payments.card.withdrawal.mapper.CardWithdrawalMapper
import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalModel
import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalResult
import com.ig.android.core.payments.card.withdrawal.model.WithdrawalCard
import com.ig.android.core.payments.card.withdrawal.model.api.ApiCardWithdrawalResponse
import com.ig.android.core.payments.card.withdrawal.model.toApi
import com.ig.android.core.payments.exception.GlobalErrorsHandler
import com.ig.android.core.payments.exception.ServerResponseException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import retrofit2.Response

internal class PaymentCardsWithdrawalRepository(
        private val paymentCardsApi: PaymentCardsApi,
        private val mapper: CardWithdrawalMapper,
        private val globalErrorsHandler: GlobalErrorsHandler
) {

    fun fetchWithdrawalCards(): Single<List<WithdrawalCard>> =
            paymentCardsApi.getWithdrawMethods()
                    .map { apiResponse ->
                        apiResponse.withdrawMethods.map { mapper.toWithdrawalCard(it) }
                    }

    /**
     * The recovery comes after flatMap, so it also catches exceptions raised while the error
     * handler processes the response, not only failures of the call itself.
     */
    fun requestWithdrawal(model: CardWithdrawalModel): Single<CardWithdrawalResult> =
            paymentCardsApi.withdraw(model.toApi())
                    .flatMap(::handleApiResponse)
                    .onErrorResumeNext(ManualVerificationRecovery)

    private fun handleApiResponse(
            response: Response<ApiCardWithdrawalResponse>
    ) = globalErrorsHandler.handle(response, parseBlock = mapper::toResult)

    // A server error asking for manual verification is reported as a successful result.
    private object ManualVerificationRecovery : Function<Throwable, SingleSource<out CardWithdrawalResult>> {
        override fun apply(throwable: Throwable): SingleSource<out CardWithdrawalResult> {
            // The match is on the exact result text. Any other ServerResponseException or
            // throwable type is emitted again unchanged as an error.
            return if (throwable is ServerResponseException && throwable.result == "REQUIRE_MANUAL_VERIFICATION") {
                Single.just(CardWithdrawalResult.Success.RequireManualVerification)
            } else {
                Single.error(throwable)
            }
        }
    }

    companion object
}
