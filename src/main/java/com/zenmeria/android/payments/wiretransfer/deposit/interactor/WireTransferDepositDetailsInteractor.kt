package com.zenmeria.android.payments.wiretransfer.deposit.interactor

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.payments.usbankaccount.deposit.WireTransferDepositController
import com.ig.android.core.payments.usbankaccount.deposit.model.WireTransferInfo
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The details a client needs to pay the account by wire, loaded again once the connection comes
 * back after a failure.
 */
class WireTransferDepositDetailsInteractor @Inject constructor(
    private val controller: WireTransferDepositController,
    private val networkConnectionObserver: NetworkConnectionObserver
) {

    fun observeWireTransferInfo(): Observable<Event<WireTransferInfo>> =
        ConnectionAwareCachedRequest(networkConnectionObserver, controller.loadWireTransferInfo()).observeEvents()
}
