/*
 * Drives the demo-account deposit screen: it fills the view with the funding cap and the room left
 * under it, enables submit only for a valid amount while connected, sends deposits and shows their
 * outcome. attach must run first because it stores the view and the closeOnExit flag, then starts
 * every subscription; each subscription lands in one CompositeDisposable that detach clears. The
 * latest balance string is cached in a field so the max-amount button can use it between balance
 * updates. Deposit requests go out through the interactor, and its events stream drives loading,
 * result and error display.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.demodeposit

import com.ig.android.core.base.ContactDetailsProvider
import com.ig.android.core.base.formatCurrency
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.base.toBigDecimalOrZero
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.depositdemo.DepositDemoController
import com.ig.android.core.payments.depositdemo.model.DepositDemoModel
import com.ig.android.core.payments.depositdemo.model.DepositDemoResult
import com.ig.android.core.payments.depositdemo.model.DepositDemoStatus
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.core.android.commons.network.ConnectionStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.resultingbalance.PaymentsAccountBalanceSubscription
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import java.net.URLDecoder
import java.text.DecimalFormat
import javax.inject.Inject

class DepositDemoPresenter @Inject constructor(
    private val balanceSubscription: PaymentsAccountBalanceSubscription,
    private val accountInfoProvider: PaymentsAccountInfoProvider,
    private val decimalFormat: DecimalFormat,
    private val depositDemoInteractor: DepositDemoInteractor,
    private val connectionObserver: NetworkConnectionObserver,
    private val depositDemoController: DepositDemoController,
    private val stringResolver: StringResolver,
    private val contactDetailsProvider: ContactDetailsProvider
) {
    /**
     * Null while detached; every view call uses a safe call or an early return, so emissions that
     * arrive after detach do nothing.
     */
    private var view: DepositDemoView? = null
    private var closeOnExit = false
    private val disposables = CompositeDisposable()
    /**
     * Last balance as received, kept as text; it stays empty until the first balance arrives,
     * which getAllowedAmountToDeposit treats as the full cap being available.
     */
    private var balance = ""
    /**
     * Starts false and follows onFocusGained/onFocusLost; it is passed to switchOnLifecycle for
     * the balance stream.
     */
    private val focusSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    fun detach() {
        view = null
        // clear disposes every subscription but leaves the container usable, so a later attach can
        // add new ones.
        disposables.clear()
    }

    fun attach(view: DepositDemoView, closeOnExit: Boolean) {
        this.view = view
        this.closeOnExit = closeOnExit
        // Both messages show a dash placeholder until the balance and account info first arrive.
        val dash = stringResolver.getString(R.string.dash)
        view.showMessage(getDemoMessage(dash))
        view.showAvailableMessage(getAvailableMessage(dash))
        view.setDecimalPlaces(2)
        // These run after view is set, because the view-based subscriptions return early when it
        // is null.
        bindBalanceAndAccountInfo()
        subscribeDepositResponses()
        subscribeSubmitEvents()
        subscribeSubmitEnabled()
        subscribeMaxAmountEvents()
    }

    private fun formatAmount(amount: BigDecimal, currency: String): String {
        return decimalFormat.formatCurrency(currency, amount)
    }

    fun onFocusGained() {
        focusSubject.onNext(true)
    }

    fun onFocusLost() {
        focusSubject.onNext(false)
    }

    fun onNavigateBack() {
        if (closeOnExit) {
            view?.close()
        }
    }

    private fun bindBalanceAndAccountInfo() {
        // Emits once both sources have produced a value, then again on each change of either;
        // account info uses the LATEST strategy when converted to a Flowable.
        Flowables.combineLatest(
            balanceSubscription.observeBalances(),
            accountInfoProvider.observeAccountInfo().toFlowable(BackpressureStrategy.LATEST)
        ).switchOnLifecycle(focusSubject)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { (balance, accountInfo) ->
                this.balance = balance.balance
                view?.run {
                    showMessage(getDemoMessage(formatAmount(maxFundingAmountNumber, accountInfo.currencyIsoCode)))
                    // The available figure is the cap minus the new balance, formatted in the
                    // account currency.
                    showAvailableMessage(getAvailableMessage(formatAmount(getAllowedAmountToDeposit(balance.balance), accountInfo.currencyIsoCode)))
                    showCurrency(accountInfo.currencyIsoCode)
                }
            }
            .addTo(disposables)
    }

    private fun getDemoMessage(dash: String): String =
        stringResolver.getFormattedString(R.string.payments_fund_demo_message, dash)

    private fun getAvailableMessage(dash: String) =
        stringResolver.getFormattedString(R.string.payments_fund_demo_available_message, dash)

    private fun subscribeSubmitEvents() {
        val view = view ?: return
        view.submitEvents()
            .subscribe {
                // Each submitted text becomes a model via toBigDecimalOrZero; the result comes
                // back through the interactor's events stream, not here.
                depositDemoInteractor.deposit(DepositDemoModel(it.toBigDecimalOrZero()))
            }
            .addTo(disposables)
    }

    private fun subscribeMaxAmountEvents() {
        val view = view ?: return
        view.enterMaxAmountEvents()
            .subscribe {
                // Uses the cached balance: for a balance of 2500000.00 this sets 7500000.00, and
                // toPlainString keeps it out of exponent notation.
                view.setMaxAmount(getAllowedAmountToDeposit(balance).toPlainString())
            }
            .addTo(disposables)
    }

    // Remaining amount that can be added before the balance reaches the funding cap.
    private fun getAllowedAmountToDeposit(balance: String): BigDecimal =
        if (balance.isNotEmpty()) {
            // BigDecimal throws NumberFormatException for non-numeric text; a balance above the
            // cap gives a negative result, e.g. 10000000.00 minus 12000000.00 is -2000000.00.
            maxFundingAmountNumber.subtract(BigDecimal(balance))
        } else
            maxFundingAmountNumber

    private fun subscribeDepositResponses() {
        depositDemoInteractor.events()
            .subscribeWith(
                RequestObserver.builder<PaymentResult<DepositDemoResult, ValidationError.DepositDemo>>()
                    .onLoading { view?.setLoading(it) }
                    .onData { onDepositResponseArrived(it) }
                    .onError {
                        // Errors pick their message from the current connectivity.
                        showConnectionStatus()
                    }
                    .build()
            )
            .addTo(disposables)
    }

    private fun onDepositResponseArrived(paymentResult: PaymentResult<DepositDemoResult, ValidationError.DepositDemo>) {
        // Loading is hidden for every result before the outcome is shown.
        view?.hideLoading()
        when (paymentResult) {
            is PaymentResult.Success -> {
                val depositResult = paymentResult.result as DepositDemoResult
                when (depositResult.status) {
                    DepositDemoStatus.Success -> {
                        view?.showSuccess(depositResult.message)
                    }
                    is DepositDemoStatus.Failure -> {
                        view?.showFailure(depositResult.message)
                    }
                    DepositDemoStatus.SuccessCapped -> {
                        // The capped message is URL-decoded before display, with an empty string
                        // as the fallback.
                        view?.showCappedMessage(URLDecoder.decode(depositResult.message) ?: "")
                    }
                }
            }
            is PaymentResult.ValidationFailure -> {
                view?.showValidationError()
            }
        }
    }

    private fun subscribeSubmitEnabled() {
        val view = view ?: return
        Observables.combineLatest(
            view.amountChanges(),
            connectionObserver.observeStatusChanges()
        ).subscribe { (amount, connectionStatus) ->
            val amountIsValid = isValidAmount(amount)
            val isConnected = connectionStatus === ConnectionStatus.CONNECTED
            // Submit is enabled only when the amount passes validation and the status is
            // CONNECTED; nothing is set until both sources have emitted.
            view.setSubmitEnabled(amountIsValid && isConnected)
        }.addTo(disposables)
    }

    private fun isValidAmount(amount: String): Boolean {
        val model = DepositDemoModel(amount.toBigDecimalOrZero())
        // Any status other than Ok disables submit.
        return depositDemoController.validate(model) == ModelValidationStatus.Ok
    }

    private fun showConnectionStatus() {
        val view = view
        if (connectionObserver.isConnected()) {
            view?.showError(unexpectedErrorMessage)
        } else {
            view?.showConnectionError()
        }
    }

    private val unexpectedErrorMessage: String
        get() {
            val phoneNumber = contactDetailsProvider.getPrimarySupportPhoneNumber()
            // Recomputed on each read, so a phone number that becomes available later is picked
            // up; with none, the message without a number is used.
            return if (phoneNumber.isEmpty()) {
                stringResolver.getString(R.string.service_unexpected_error_no_phone_number)
            } else {
                stringResolver.getFormattedString(R.string.service_unexpected_error, phoneNumber)
            }
        }
}
