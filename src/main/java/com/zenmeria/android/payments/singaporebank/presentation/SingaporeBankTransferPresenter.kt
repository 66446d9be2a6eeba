/*
 * Drives the Singapore bank transfer screen: attachView renders the disclaimer, loads the options
 * from the interactor, passes their descriptions to the view and tracks the opening. When options
 * arrive, bindOptions maps each selected spinner position to the matching detail panel and each
 * share click to an email of that option's details. Every subscription goes into one
 * CompositeDisposable, which detachView disposes.
 */
package com.zenmeria.android.payments.singaporebank.presentation

import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.singaporebank.SingaporeBankAccountInteractor
import com.zenmeria.android.payments.singaporebank.SingaporeTransferOptions
import com.zenmeria.android.payments.tracking.PaymentsTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class SingaporeBankTransferPresenter @Inject constructor(
        private val interactor: SingaporeBankAccountInteractor,
        private val paymentsTracker: PaymentsTracker,
        private val accountInfoProvider: PaymentsAccountInfoProvider,
        private val stringResolver: StringResolver
) {
    private val disposables = CompositeDisposable()

    private var view: SingaporeBankTransferView? = null

    /**
     * Disposing rather than clearing means any subscription added after this call is disposed as
     * soon as it is added.
     */
    fun detachView() {
        disposables.dispose()
        view = null
    }

    fun attachView(view: SingaporeBankTransferView) {
        this.view = view
        showDisclaimer()
        loadTransferOptions(view)
        paymentsTracker.singaporeManualBankTransferOpened()
    }

    private fun showDisclaimer() {
        view?.showDisclaimer(stringResolver.getFormattedString(R.string.manual_bank_transfer_singapore_disclaimer, accountInfoProvider.accountId))
    }

    /**
     * The names handed to showTransferOptions and the list given to bindOptions come from the same
     * ordered list, so a spinner position is a valid index into transferOptions.
     */
    private fun loadTransferOptions(view: SingaporeBankTransferView) {
        interactor.getTransferOptions().subscribe { transferOptions ->
            view.showTransferOptions(transferOptions.map { option -> option.description })
            bindOptions(transferOptions)
        }.addTo(disposables)
    }

    private fun bindOptions(transferOptions: List<SingaporeTransferOptions>) {
        // Returns without binding anything when no view is attached.
        val view = view ?: return
        // replay(1).refCount() shares one spinner subscription between both chains and keeps the
        // last position, so withLatestFrom below has a value once an item is selected; clicks
        // before any selection are dropped.
        val selections = view.optionsSelections().replay(1).refCount()
        selections
                .subscribe { position ->
                    with(transferOptions[position]) {
                        // Example: if the second option is a TelegraphicTransfer, position 1 calls
                        // showTelegraphicTransfer; both bill-payment kinds render their stepByStep
                        // text.
                        when (this) {
                            is SingaporeTransferOptions.InternetTransfer -> view.showInternetTransfer(this)
                            is SingaporeTransferOptions.TelegraphicTransfer -> view.showTelegraphicTransfer(this)
                            is SingaporeTransferOptions.PosbBillPaymentTransfer -> view.showStepByStep(stepByStep)
                            is SingaporeTransferOptions.StandardCharteredPaymentTransfer -> view.showStepByStep(stepByStep)
                        }
                    }
                }.addTo(disposables)

        // each click shares the details of the most recently selected option
        view.shareDetailsClicks()
                .withLatestFrom(selections, BiFunction<Unit, Int, Int> { _, position -> position })
                .subscribe { position ->
                    view.shareDetailsByEmail(transferOptions[position].details)
                }.addTo(disposables)
    }
}
