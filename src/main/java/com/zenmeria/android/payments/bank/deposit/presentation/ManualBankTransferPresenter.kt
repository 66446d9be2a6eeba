/*
 * Drives the manual bank transfer screen from the interactor's bank account stream. attach stores
 * the view, subscribes to the stream and records the screen-open event. Each emitted account is
 * rendered, and currency selection and email clicks are wired against that account. Every
 * subscription goes into one CompositeDisposable that detach disposes; after that the view is null
 * and any late callback does nothing through the safe calls.
 */
package com.zenmeria.android.payments.bank.deposit.presentation

import com.zenmeria.android.payments.bank.deposit.interactor.UkBankAccountInteractor
import com.zenmeria.android.payments.bank.deposit.model.UkBankAccountModel
import com.zenmeria.android.payments.tracking.PaymentsTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class ManualBankTransferPresenter @Inject constructor(
    private val interactor: UkBankAccountInteractor,
    private val paymentsTracker: PaymentsTracker
) {

    private val disposables = CompositeDisposable()

    private var view: ManualBankTransferView? = null

    fun attach(view: ManualBankTransferView) {
        this.view = view
        subscribeToAccount()
        paymentsTracker.manualBankTransferOpened()
    }

    fun detach() {
        // A disposed CompositeDisposable disposes anything added later right away, so this
        // instance shows nothing if it is attached again.
        disposables.dispose()
        view = null
    }

    private fun subscribeToAccount() {
        interactor.observeBankAccounts
            .subscribe(
                { renderAccount(it) },
                { view?.showError() }
            )
            .addTo(disposables)
    }

    private fun renderAccount(bankAccountModel: UkBankAccountModel) {
        bindActions(bankAccountModel)
        view?.apply {
            showCurrencies(bankAccountModel.bankDetails.map { it.bankCurrency })
            showTradingAccount(bankAccountModel.accountName, bankAccountModel.accountId)
            // Assumes at least one bank detail entry, because first() throws
            // NoSuchElementException on an empty list.
            showBankDetails(bankAccountModel.bankDetails.first())
        }
    }

    private fun bindActions(bankAccountModel: UkBankAccountModel) {
        view?.apply {
            // Shared so that email clicks can use the latest selected currency
            val currencySelections = currencySelections().replay(1).refCount()
            // The spinner index doubles as the index into bankDetails; position 2 shows
            // bankDetails[2].
            currencySelections.subscribe { showBankDetails(bankAccountModel.bankDetails[it]) }
                .addTo(disposables)
            // withLatestFrom drops any click that arrives before a currency selection has been
            // emitted.
            sendEmailClicks()
                .withLatestFrom(currencySelections, BiFunction { _: Unit, index: Int -> index })
                .subscribe { currencyIndex -> sendTransferDetails(currencyIndex, bankAccountModel) }
                .addTo(disposables)
        }
    }

    private fun sendTransferDetails(currencyIndex: Int, bankAccountModel: UkBankAccountModel) {
        // Both model parameters of buildTransferDetails receive the same account.
        view?.shareDetails(buildTransferDetails(bankAccountModel, currencyIndex, bankAccountModel))
    }

    /**
     * trimIndent removes the shared leading indent so each line starts flush. For example, with
     * currencyIndex 1 every bank line reads bankDetails[1], while Transfer to and Reference come
     * from the account's own name and id.
     */
    private fun buildTransferDetails(
        transferAccount: UkBankAccountModel,
        currencyIndex: Int,
        bankAccountModel: UkBankAccountModel
    ) = """
        Transfer to: ${transferAccount.accountName}
        Currency: ${bankAccountModel.bankDetails[currencyIndex].bankCurrency}
        Reference: ${transferAccount.accountId}
        Payee name: ${bankAccountModel.bankDetails[currencyIndex].bankName}
        Sort code: ${bankAccountModel.bankDetails[currencyIndex].bankSortCode}
        Account number: ${bankAccountModel.bankDetails[currencyIndex].bankAccountNumber}
        IBAN: ${bankAccountModel.bankDetails[currencyIndex].bankAccountNumberDescription}
        Swift/BIC: ${bankAccountModel.bankDetails[currencyIndex].bankSortCodeDescription}
        Address: ${bankAccountModel.bankDetails[currencyIndex].bankAddressDetails}
    """.trimIndent()

}
