/*
 * Drives the payments container screen by turning navigation events into calls on the attached
 * view. attachView stores the view and the deposit-or-withdrawal mode, and shows the method list
 * as root if asked. It then subscribes to the navigator's event stream, so each event maps to a
 * show call, a close or a cache clear. The view reference and the subscription are shared state
 * that detachView clears. attachView must run before returnToPaymentMethods or trackPaymentAction,
 * because both read the lateinit mode.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import com.ig.android.core.commons.IgAndroidSchedulers
import com.zenmeria.android.payments.PaymentNavigationEvent
import com.zenmeria.android.payments.PaymentsInternalNavigator
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodsInteractor
import com.zenmeria.android.payments.tracking.PaymentsTracker
import com.zenmeria.android.payments.usbank.addbank.model.BankDetails
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class PaymentMethodsContainerPresenter @Inject constructor(
    private val paymentsMethodsInteractor: PaymentMethodsInteractor,
    private val paymentsInternalNavigator: PaymentsInternalNavigator,
    private val paymentsTracker: PaymentsTracker
) {

    /**
     * Holds the navigation subscription so detachView can drop it; clear() leaves the container
     * reusable for a later attachView.
     */
    private val disposables = CompositeDisposable()
    /**
     * Nullable so that callbacks arriving after detachView fall through the safe calls and do
     * nothing.
     */
    private var view: PaymentsMethodsContainerView? = null
    /**
     * Assigned only in attachView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentMethod: PaymentMethod

    fun attachView(
        view: PaymentsMethodsContainerView,
        paymentMethod: PaymentMethod,
        closeAfterSuccessfulPaymentAction: Boolean,
        showInitialPaymentMethods: Boolean
    ) {
        this.view = view
        this.paymentMethod = paymentMethod
        if (showInitialPaymentMethods) view.showPaymentMethods(paymentMethod, isRoot = true)
        // Events are observed on IgAndroidSchedulers.scheduler, and the subscription lives until
        // detachView clears disposables.
        paymentsInternalNavigator.navigationEvents
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe {
                // Reads the field rather than the parameter, so an event delivered after
                // detachView reaches no view.
                this.view?.run {
                    when (it) {
                        // Unlike the initial list in attachView, this call leaves isRoot at the
                        // view's default.
                        PaymentNavigationEvent.PaymentMethods -> showPaymentMethods(paymentMethod)

                        is PaymentNavigationEvent.CardDeposit -> showCardDeposit(it.cardInfo, it.initialScreen)
                        is PaymentNavigationEvent.AchDeposit -> showAchDeposit(it.bankDetails, it.depositLimits, it.initialScreen)
                        is PaymentNavigationEvent.VerifyBankAccount -> showVerifyUsBankDetails(it.bankDetails)
                        PaymentNavigationEvent.WireDeposit -> showWireTransferDepositDetails()

                        is PaymentNavigationEvent.CardWithdrawal -> showCardWithdrawal(it.cardInfo, it.initialScreen)
                        is PaymentNavigationEvent.AchWithdrawal -> showUsBankWithdrawal(it.withdrawalDetails, it.initialScreen)
                        is PaymentNavigationEvent.WireWithdrawal -> showUsBankWireWithdrawal(it.initialScreen)

                        is PaymentNavigationEvent.AddCard -> showAddCard(it.cardsConfiguration)
                        is PaymentNavigationEvent.AddAchBankAccount -> showAddUsBankDetails(it.personalDetails)
                        is PaymentNavigationEvent.AddBankAccount -> showAddBankAccount(it.bankAccountConfigurations)

                        PaymentNavigationEvent.HowToPayUs -> showHowToPayUs()

                        is PaymentNavigationEvent.BankWithdrawal -> showBankWithdrawal(it.bankAccountWithdrawalMethodModel, it.initialScreen)
                        is PaymentNavigationEvent.PayPalDeposit -> showPayPalDeposit(it.payPalDetails, it.initialScreen)
                        is PaymentNavigationEvent.PayPalWithdrawal -> showPayPalWithdrawal(it.payPalDetails, it.initialScreen)

                        PaymentNavigationEvent.BankTransfer -> showManualBankTransfer()
                        PaymentNavigationEvent.SingaporeBankTransfer -> showSingaporeBankTransfer()
                        PaymentNavigationEvent.JapaneseDeposit -> showJapaneseDeposit()
                        PaymentNavigationEvent.JapaneseWithdrawal -> showJapaneseWithdrawal()
                        // With closeAfterSuccessfulPaymentAction true the whole container closes;
                        // otherwise the method list is shown again.
                        PaymentNavigationEvent.PaymentActionCompleted -> closeOrShowPaymentMethods(closeAfterSuccessfulPaymentAction)
                        // The screen does not change; this event only clears the interactor's
                        // withdrawal cache.
                        PaymentNavigationEvent.SuccessfulDeposit -> paymentsMethodsInteractor.clearWithdrawalCache()
                        is PaymentNavigationEvent.WithdrawalsVerification -> showVerificationForm(it.url)
                        is PaymentNavigationEvent.BPayTransfer -> showBPay(it.bPayDetails)
                    }
                }
            }
            .addTo(disposables)
    }

    private fun closeOrShowPaymentMethods(close: Boolean) {
        if (close) {
            view?.close()
        } else view?.showPaymentMethods(paymentMethod)
    }

    /**
     * Does the same cache clear as returnToPaymentMethods, then opens bank verification for the
     * received details instead of the list.
     */
    fun onBankDetailsReceived(bankDetails: BankDetails) {
        paymentsMethodsInteractor.clearCache()
        view?.showVerifyUsBankDetails(bankDetails)
    }

    fun returnToPaymentMethods() {
        paymentsMethodsInteractor.clearCache()
        view?.showPaymentMethods(paymentMethod)
    }

    /**
     * Stops event delivery and releases the view, while paymentMethod keeps its last value for a
     * later attach.
     */
    fun detachView() {
        disposables.clear()
        view = null
    }

    /**
     * Every value other than DEPOSIT is reported as "Withdraw".
     */
    fun trackPaymentAction() {
        val value = when (paymentMethod) {
            PaymentMethod.DEPOSIT -> "Deposit"
            else -> "Withdraw"
        }
        paymentsTracker.screenOpened(value)
    }

}
