package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Moves money between two accounts of the client. A refused transfer answers with an error whose
 * body names the reason (TransferFundsError).
 */
interface TransferFundsApi {

    @POST("/deal/client/accounts/transfer")
    fun transferFunds(@Body request: TransferFundsRequest): Single<TransferFundsResponse>
}
