package com.zenmeria.android.payments

import com.ig.android.core.payments.fundssources.model.BPayDetails
import com.zenmeria.android.payments.bank.add.model.BankAccountConfigurationsModel
import com.zenmeria.android.payments.bank.model.BankAccountWithdrawalMethodModel
import com.zenmeria.android.payments.cards.model.CardInfo
import com.zenmeria.android.payments.cards.model.CardsConfigurationModel
import com.zenmeria.android.payments.di.PaymentMethodScope
import com.zenmeria.android.payments.paypal.PayPalDetails
import com.zenmeria.android.payments.usbank.addbank.model.BankDetails
import com.zenmeria.android.payments.usbank.addbank.model.DepositLimits
import com.zenmeria.android.payments.usbank.addbank.model.PersonalDetails
import com.zenmeria.android.payments.usbank.withdrawal.model.WithdrawalDetails

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * One instance per PaymentMethodScope. It implements every navigator interface, so all payment
 * screens in that scope push onto the same event stream.
 */
@PaymentMethodScope
class PaymentsInternalNavigator @Inject constructor() :
        PaymentMethodsNavigator,
        PaymentItemNavigator,
        AdditionalPaymentItemNavigator,
        PaymentActionCompletedEvents {
    /**
     * PublishSubject does not replay. An event emitted before anyone subscribes, or while nobody
     * is subscribed, is dropped.
     */
    private val navigationEvents: PublishSubject<PaymentNavigationEvent> = PublishSubject.create()

    /**
     * Exposes the subject only as an Observable, so collaborators cannot emit events through this
     * property.
     */
    val navigationEvents2: Observable<PaymentNavigationEvent>
        get() = navigationEvents

    /**
     * Emits WireDeposit. Subscribers act on the event type.
     */
    override fun navigateToWireDeposit() {
        navigationEvents.onNext(PaymentNavigationEvent.WireDeposit)
    }

    override fun navigateToSuccess() {
        navigationEvents.onNext(PaymentNavigationEvent.SuccessfulDeposit)
    }

    override fun navigateToPaymentMethods() {
        navigationEvents.onNext(PaymentNavigationEvent.PaymentMethods)
    }

    override fun navigateToCardDeposit(cardInfo: CardInfo.Deposit, initialPaymentOfAccount: Boolean) {
        navigationEvents.onNext(PaymentNavigationEvent.CardDeposit(cardInfo = cardInfo, initialScreen = initialPaymentOfAccount))
    }

    override fun navigateToCardWithdrawal(cardInfo: CardInfo.Withdrawal, initialPaymentOfAccount: Boolean) {
        navigationEvents.onNext(PaymentNavigationEvent.CardWithdrawal(cardInfo = cardInfo, initialScreen = initialPaymentOfAccount))
    }

    override fun navigateToAchDeposit(bankDetails: BankDetails, depositLimits: DepositLimits, initialPaymentOfAccount: Boolean) {
        navigationEvents.onNext(PaymentNavigationEvent.AchDeposit(bankDetails = bankDetails, depositLimits = depositLimits, initialScreen = initialPaymentOfAccount))
    }

    override fun navigateToPersonalDetails(personalDetails: PersonalDetails) {
        navigationEvents.onNext(PaymentNavigationEvent.AddAchBankAccount(personalDetails))
    }

    override fun navigateToPayPalDeposit(payPalDetails: PayPalDetails, initialPaymentOfAccount: Boolean) {
        navigationEvents.onNext(PaymentNavigationEvent.PayPalDeposit(payPalDetails, initialPaymentOfAccount))
    }

    override fun navigateToJapaneseWithdrawal() {
        navigationEvents.onNext(PaymentNavigationEvent.JapaneseWithdrawal)
    }

    override fun navigateToJapaneseDeposit() {
        navigationEvents.onNext(PaymentNavigationEvent.JapaneseDeposit)
    }

    override fun navigateToBpayDetails(bpayDetails: BPayDetails) {
        navigationEvents.onNext(PaymentNavigationEvent.BPayTransfer(bpayDetails))
    }

    /**
     * Emits BankTransfer. Subscribers receive this event type whenever the manual bank transfer
     * screen is requested.
     */
    override fun navigateToManualBankTransfer() {
        navigationEvents.onNext(PaymentNavigationEvent.BankTransfer)
    }

    override fun navigateToBankAccountConfiguration(bankAccountConfigurations: BankAccountConfigurationsModel) {
        navigationEvents.onNext(PaymentNavigationEvent.AddBankAccount(bankAccountConfigurations))
    }

    override fun navigateToAchWithdrawal(withdrawalDetails: WithdrawalDetails, initialPaymentOfAccount: Boolean) {
        navigationEvents.onNext(PaymentNavigationEvent.AchWithdrawal(initialScreen = initialPaymentOfAccount, withdrawalDetails = withdrawalDetails))
    }

    override fun navigateToBankWithdrawal(bankAccountWithdrawalModel: BankAccountWithdrawalMethodModel, initialPaymentOfAccount: Boolean) {
        navigationEvents.onNext(PaymentNavigationEvent.BankWithdrawal(bankAccountWithdrawalModel, initialPaymentOfAccount))
    }

    override fun navigateToCardConfiguration(cardsConfiguration: CardsConfigurationModel) {
        navigationEvents.onNext(PaymentNavigationEvent.AddCard(cardsConfiguration))
    }

    /**
     * Emits SingaporeBankTransfer. The event a subscriber sees is decided only by this mapping.
     */
    override fun navigateToSingaporeBankTransfer() {
        navigationEvents.onNext(PaymentNavigationEvent.SingaporeBankTransfer)
    }

    /**
     * Emits HowToPayUs.
     */
    override fun navigateToHowToPayUs() {
        navigationEvents.onNext(PaymentNavigationEvent.HowToPayUs)
    }

    /**
     * The URL travels inside a WithdrawalsVerification event and is passed on unchanged.
     */
    override fun navigateToUrl(url: String) {
        navigationEvents.onNext(PaymentNavigationEvent.WithdrawalsVerification(url))
    }

    override fun navigateToWireWithdrawal(initialPaymentOfAccount: Boolean) {
        navigationEvents.onNext(PaymentNavigationEvent.WireWithdrawal(initialPaymentOfAccount))
    }

    /**
     * Emits VerifyBankAccount carrying the given bank details.
     */
    override fun navigateToBankDetails(bankDetails: BankDetails) {
        navigationEvents.onNext(PaymentNavigationEvent.VerifyBankAccount(bankDetails))
    }

    override fun navigateToPayPalWithdrawal(payPalDetails: PayPalDetails, initialPaymentOfAccount: Boolean) {
        navigationEvents.onNext(PaymentNavigationEvent.PayPalWithdrawal(payPalDetails, initialPaymentOfAccount))
    }

    /**
     * PaymentActionCompleted goes out on the same stream as the navigation events, so subscribers
     * must handle it alongside them.
     */
    override fun onActionCompleted() {
        navigationEvents.onNext(PaymentNavigationEvent.PaymentActionCompleted)
    }
}
