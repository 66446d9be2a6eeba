/*
 * Implements four navigation and completion interfaces by turning every call into a
 * PaymentNavigationEvent pushed on one PublishSubject. Whoever subscribes to navigationEvents
 * decides what to show for each event type; this class does no navigation itself and holds no
 * state besides the subject. Because a PublishSubject keeps nothing, events sent before a
 * subscription are lost, so the subscriber must be attached before the first call.
 */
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
 * Scoped to PaymentMethodScope, so injections within one scope get the same instance and therefore
 * share one subject.
 */
@PaymentMethodScope
class PaymentsInternalNavigator @Inject constructor() :
        PaymentMethodsNavigator,
        PaymentItemNavigator,
        AdditionalPaymentItemNavigator,
        PaymentActionCompletedEvents {
    /**
     * Replays nothing, and onNext with no subscriber discards the event. Subject calls must not
     * overlap, so navigation methods should be called from one thread at a time.
     */
    private val navigationEventsSubject: PublishSubject<PaymentNavigationEvent> = PublishSubject.create()

    /**
     * Exposed as Observable so consumers can subscribe but not emit. The getter returns the same
     * subject each time, so every subscriber sees the same events.
     */
    val navigationEvents: Observable<PaymentNavigationEvent>
        get() = navigationEventsSubject

    /**
     * Emits WireDeposit. Subscribers act on the event type.
     */
    override fun navigateToWireDeposit() {
        navigationEventsSubject.onNext(PaymentNavigationEvent.WireDeposit)
    }

    override fun navigateToSuccess() {
        // Emits SuccessfulDeposit, the only success event sent here.
        navigationEventsSubject.onNext(PaymentNavigationEvent.SuccessfulDeposit)
    }

    override fun navigateToPaymentMethods() {
        navigationEventsSubject.onNext(PaymentNavigationEvent.PaymentMethods)
    }

    override fun navigateToCardDeposit(cardInfo: CardInfo.Deposit, initialPaymentOfAccount: Boolean) {
        // initialPaymentOfAccount becomes the event's initialScreen, here and in the other events
        // that set it by name.
        navigationEventsSubject.onNext(PaymentNavigationEvent.CardDeposit(cardInfo = cardInfo, initialScreen = initialPaymentOfAccount))
    }

    override fun navigateToCardWithdrawal(cardInfo: CardInfo.Withdrawal, initialPaymentOfAccount: Boolean) {
        navigationEventsSubject.onNext(PaymentNavigationEvent.CardWithdrawal(cardInfo = cardInfo, initialScreen = initialPaymentOfAccount))
    }

    override fun navigateToAchDeposit(bankDetails: BankDetails, depositLimits: DepositLimits, initialPaymentOfAccount: Boolean) {
        // Bank details and deposit limits travel in one event, so the subscriber gets both
        // together.
        navigationEventsSubject.onNext(PaymentNavigationEvent.AchDeposit(bankDetails = bankDetails, depositLimits = depositLimits, initialScreen = initialPaymentOfAccount))
    }

    override fun navigateToPersonalDetails(personalDetails: PersonalDetails) {
        // Emits AddAchBankAccount, with the personal details as its payload.
        navigationEventsSubject.onNext(PaymentNavigationEvent.AddAchBankAccount(personalDetails))
    }

    override fun navigateToPayPalDeposit(payPalDetails: PayPalDetails, initialPaymentOfAccount: Boolean) {
        // Arguments are positional here, so their order must match the PayPalDeposit constructor.
        navigationEventsSubject.onNext(PaymentNavigationEvent.PayPalDeposit(payPalDetails, initialPaymentOfAccount))
    }

    override fun navigateToJapaneseWithdrawal() {
        // Carries no data, like JapaneseDeposit below.
        navigationEventsSubject.onNext(PaymentNavigationEvent.JapaneseWithdrawal)
    }

    override fun navigateToJapaneseDeposit() {
        navigationEventsSubject.onNext(PaymentNavigationEvent.JapaneseDeposit)
    }

    override fun navigateToBpayDetails(bpayDetails: BPayDetails) {
        // Wraps the BPay details in a BPayTransfer event.
        navigationEventsSubject.onNext(PaymentNavigationEvent.BPayTransfer(bpayDetails))
    }

    /**
     * Emits BankTransfer. Subscribers receive this event type whenever the manual bank transfer
     * screen is requested.
     */
    override fun navigateToManualBankTransfer() {
        navigationEventsSubject.onNext(PaymentNavigationEvent.BankTransfer)
    }

    override fun navigateToBankAccountConfiguration(bankAccountConfigurations: BankAccountConfigurationsModel) {
        // Emits AddBankAccount carrying the configurations.
        navigationEventsSubject.onNext(PaymentNavigationEvent.AddBankAccount(bankAccountConfigurations))
    }

    override fun navigateToAchWithdrawal(withdrawalDetails: WithdrawalDetails, initialPaymentOfAccount: Boolean) {
        // Named arguments make the argument order irrelevant here.
        navigationEventsSubject.onNext(PaymentNavigationEvent.AchWithdrawal(initialScreen = initialPaymentOfAccount, withdrawalDetails = withdrawalDetails))
    }

    override fun navigateToBankWithdrawal(bankAccountWithdrawalModel: BankAccountWithdrawalMethodModel, initialPaymentOfAccount: Boolean) {
        // Positional arguments, so the model must come before the flag as in the constructor.
        navigationEventsSubject.onNext(PaymentNavigationEvent.BankWithdrawal(bankAccountWithdrawalModel, initialPaymentOfAccount))
    }

    override fun navigateToCardConfiguration(cardsConfiguration: CardsConfigurationModel) {
        // Emits AddCard with the card configurations.
        navigationEventsSubject.onNext(PaymentNavigationEvent.AddCard(cardsConfiguration))
    }

    override fun navigateToSingaporeBankTransfer() {
        navigationEventsSubject.onNext(PaymentNavigationEvent.SingaporeBankTransfer)
    }

    /**
     * Emits HowToPayUs.
     */
    override fun navigateToHowToPayUs() {
        navigationEventsSubject.onNext(PaymentNavigationEvent.HowToPayUs)
    }

    override fun navigateToUrl(url: String) {
        // Always emits WithdrawalsVerification, whatever the URL points to.
        navigationEventsSubject.onNext(PaymentNavigationEvent.WithdrawalsVerification(url))
    }

    override fun navigateToWireWithdrawal(initialPaymentOfAccount: Boolean) {
        navigationEventsSubject.onNext(PaymentNavigationEvent.WireWithdrawal(initialPaymentOfAccount))
    }

    override fun navigateToBankDetails(bankDetails: BankDetails) {
        // Emits VerifyBankAccount with the given bank details.
        navigationEventsSubject.onNext(PaymentNavigationEvent.VerifyBankAccount(bankDetails))
    }

    override fun navigateToPayPalWithdrawal(payPalDetails: PayPalDetails, initialPaymentOfAccount: Boolean) {
        navigationEventsSubject.onNext(PaymentNavigationEvent.PayPalWithdrawal(payPalDetails, initialPaymentOfAccount))
    }

    override fun onActionCompleted() {
        // Fulfils PaymentActionCompletedEvents: any completed payment action emits
        // PaymentActionCompleted on the same stream as navigation.
        navigationEventsSubject.onNext(PaymentNavigationEvent.PaymentActionCompleted)
    }
}
