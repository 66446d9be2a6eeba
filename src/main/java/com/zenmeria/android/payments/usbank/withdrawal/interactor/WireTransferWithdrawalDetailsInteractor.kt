/*
 * Loads the wire transfer presentation details from the withdrawal controller and maps them into a
 * WithdrawalDetails model. The result is exposed as an event stream through a connection-aware
 * cached request. That request is created lazily, on first use of observeDetails. Mapping requires
 * a verified bank account; otherwise the check fails and the error travels down the Single.
 */
package com.zenmeria.android.payments.usbank.withdrawal.interactor

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountStatus
import com.ig.android.core.payments.usbankaccount.withdrawal.UsBankAccountWithdrawalController
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalPresentationDetails
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalType
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.payments.di.PaymentsScope
import com.zenmeria.android.payments.usbank.withdrawal.model.WithdrawalDetails
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

@PaymentsScope
class WireTransferWithdrawalDetailsInteractor
@Inject constructor(
    private val withdrawalController: UsBankAccountWithdrawalController,
    private val connectionObserver: NetworkConnectionObserver
) {
    // The lazy delegate means requestDetails() runs once, on first access. The same Single then
    // backs the cached request for this interactor's lifetime.
    private val request: ConnectionAwareCachedRequest<WithdrawalDetails> by lazy {
        ConnectionAwareCachedRequest(
            connectionObserver,
            requestDetails()
        )
    }

    fun observeDetails(): Observable<Event<WithdrawalDetails>> = request.observeEvents()

    // The withdrawal type is fixed to WIRE_TRANSFER here and again in the mapper, so the loaded
    // details and the output model always agree.
    private fun requestDetails(): Single<WithdrawalDetails> =
        withdrawalController.loadPresentationDetails(UsBankAccountWithdrawalType.WIRE_TRANSFER)
            .map(WithdrawalDetailsMapper)

    private object WithdrawalDetailsMapper : Function<UsBankAccountWithdrawalPresentationDetails,WithdrawalDetails> {
        override fun apply(t: UsBankAccountWithdrawalPresentationDetails): WithdrawalDetails =
            with(t){
                val verifiedBank = bankAccountStatus
                // If the status is not Verified, check throws IllegalStateException, which makes
                // the Single fail. When it passes, it smart-casts verifiedBank so
                // bankAccountDetails can be read.
                check(verifiedBank is UsBankAccountStatus.Verified) {
                    "Expected Bank to be verified, but it's not."
                }

                // The surcharge is copied as is and may be null; minimumAmount is passed through
                // unchanged.
                WithdrawalDetails(
                    withdrawalType = UsBankAccountWithdrawalType.WIRE_TRANSFER,
                    bankAccountNumber = verifiedBank.bankAccountDetails.accountNumber,
                    minimumAmount = minimumAmount,
                    surcharge = surcharge
                )
            }
    }
}
