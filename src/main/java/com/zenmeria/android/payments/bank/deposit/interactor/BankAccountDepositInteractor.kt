/*
 * Exposes bank account deposit results as a stream of events, built from the injected controller's
 * fetch and the network connection observer. The wrapping request is created on the first read of
 * observeResult and reused by every later read.
 */
package com.zenmeria.android.payments.bank.deposit.interactor

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.payments.bankaccount.deposit.BankAccountDepositController
import com.ig.android.core.payments.bankaccount.deposit.model.BankAccountDepositResult
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.payments.di.HowToPayUsScope
import io.reactivex.Observable
import javax.inject.Inject

@HowToPayUsScope
class BankAccountDepositInteractor @Inject constructor(
    private val controller: BankAccountDepositController,
    private val networkConnectionObserver: NetworkConnectionObserver
) {

    /**
     * The lazy delegate holds off calling controller.fetchDepositResult() until first use. The DI
     * scope on the class then keeps that one request shared within the scope.
     */
    private val request: ConnectionAwareCachedRequest<BankAccountDepositResult> by lazy {
        ConnectionAwareCachedRequest(
            networkConnectionObserver,
            controller.fetchDepositResult()
        )
    }

    val observeResult: Observable<Event<BankAccountDepositResult>>
        get() {
            return request.observeEvents()
        }
}
