/*
 * Places and prices card deposits through the payment cards API. deposit converts the model to a
 * deposit request, sends it, and hands the raw Retrofit Response to the global errors handler,
 * which uses the mapper to build a DepositResult. fetchSurcharge converts the same model to a
 * surcharge request and maps the API result straight into a SurchargeResult, without going through
 * the errors handler.
 */
package com.ig.android.core.payments.card.deposit.repository

import com.ig.android.core.payments.card.deposit.mapper.CardDepositMapper
import com.ig.android.core.payments.card.deposit.model.CardDepositModel
import com.ig.android.core.payments.card.deposit.model.DepositResult
import com.ig.android.core.payments.card.deposit.model.SurchargeResult
import com.ig.android.core.payments.card.deposit.model.api.ApiCardDepositResponse
import com.ig.android.core.payments.card.deposit.model.toDepositApi
import com.ig.android.core.payments.card.deposit.model.toSurchargeApi
import com.ig.android.core.payments.card.details.repository.PaymentCardsApi
import com.ig.android.core.payments.exception.GlobalErrorsHandler
import io.reactivex.Single
import retrofit2.Response

internal class PaymentCardsDepositRepository(
    private val paymentCardsApi: PaymentCardsApi,
    private val mapper: CardDepositMapper,
    private val globalErrorsHandler: GlobalErrorsHandler
) {

    fun deposit(model: CardDepositModel): Single<DepositResult> {
        // flatMap rather than map is needed because the errors handler returns a Single itself,
        // which is flattened into the outer chain.
        return paymentCardsApi.deposit(model.toDepositApi())
            .flatMap { parseDepositResponse(it) }
    }

    fun fetchSurcharge(input: CardDepositModel): Single<SurchargeResult> {
        // The surcharge call's result is mapped directly, so the raw Response and the errors
        // handler never come into play on this path.
        return paymentCardsApi.depositSurcharge(input.toSurchargeApi())
            .map { mapper.mapToSurchargeResult(it) }
    }

    private fun parseDepositResponse(response: Response<ApiCardDepositResponse>): Single<DepositResult> {
        // The lambda is how the handler turns the response body into a DepositResult.
        return globalErrorsHandler.handle(response) { mapper.mapToDepositResult(it) }
    }
}
