/*
 * On attach, subscribes to the interactor's wire details through a RequestObserver. Loading
 * toggles the spinner, data hides the error and shows labelled rows, and a failure shows the error
 * panel. Detach clears the subscriptions and drops the view. The interactor may load again after
 * the connection returns, so data can arrive after an error and must undo it.
 */
package com.zenmeria.android.payments.wiretransfer.deposit.presentation

import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.payments.usbankaccount.deposit.model.WireTransferInfo
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.wiretransfer.deposit.interactor.WireTransferDepositDetailsInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Shows where and how a client sends a wire to fund the account.
 */
class WireTransferDepositDetailsPresenter @Inject constructor(
    private val stringResolver: StringResolver,
    private val interactor: WireTransferDepositDetailsInteractor
) {

    private var view: WireTransferDepositDetailsView? = null
    /**
     * Cleared rather than disposed in detach, so the same presenter can subscribe again on a later
     * attach.
     */
    private val disposables = CompositeDisposable()

    fun attach(view: WireTransferDepositDetailsView) {
        this.view = view
        interactor.observeWireTransferInfo()
            .subscribeWith(RequestObserver.builder<WireTransferInfo>()
                .onLoading(Consumer { this.view?.setLoading(it) })
                .onData(Consumer {
                    // Hides an error left from an earlier failure when a reload succeeds.
                    this.view?.setErrorVisible(false)
                    this.view?.showDetails(rows(it))
                })
                .onError(Consumer { this.view?.setErrorVisible(true) })
                .build())
            .addTo(disposables)
    }

    fun detach() {
        disposables.clear()
        view = null
    }

    /**
     * Builds eight label and value pairs in a fixed order. Each label resource is turned into
     * text, so the first row is the resolved bank account name label next to info.bankAccountName.
     */
    private fun rows(info: WireTransferInfo) = listOf(
        R.string.wire_transfer_bank_account_name to info.bankAccountName,
        R.string.wire_transfer_account_number to info.accountNumber,
        R.string.wire_transfer_routing_number to info.routingNumber,
        R.string.wire_transfer_bank_name to info.bankName,
        R.string.wire_transfer_bank_address to info.bankAddress,
        R.string.wire_transfer_ig_address to info.igAddress,
        R.string.wire_transfer_name to info.name,
        R.string.wire_transfer_reference to info.reference
    ).map { (label, value) -> stringResolver.getString(label) to value }
}
