/*
 * Sends transfer requests from the screen through TransferFundsRepository and republishes their
 * outcomes as Event values. The presenter reads these from getResponses, and requestTransfer feeds
 * the same request holder.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.zenmeria.android.payments.di.TransferFundsScope
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

/**
 * TransferFunds Interactor.
 */
@TransferFundsScope
class TransferFundsInteractor @Inject constructor(

        private val repository: TransferFundsRepository
) {

    /**
     * One request holder per scoped instance: requestTransfer starts requests on it and
     * getResponses observes it.
     */
    private val request = SingleRequest<TransferFundsResponse>()

    fun getResponses(): Observable<Event<TransferFundsResponse>> = this.request.observe()

    fun requestTransfer(fromAccountId: String, toAccountId: String, amount: BigDecimal) {

        // TransferFundsRequest takes the amount first, then the from and to ids, which differs
        // from this method's parameter order.
        request.request(repository.transferFunds(
                TransferFundsRequest(
                        amount, fromAccountId, toAccountId)))
    }
}
