/*
 * Builds a PaymentMethodsInteractor from thirteen collaborators. They are the card, US bank
 * account and PayPal deposit and withdrawal controllers, a payment-cards controller, a bank
 * account controller and a bank account withdrawal controller, a BPay controller, a network
 * connection observer, account info and a locale provider. The factory keeps one Provider per
 * collaborator and resolves none of them until get() runs. get() then passes every resolved value
 * to newInstance, the one place here that calls the interactor constructor. create() builds the
 * same factory from the same thirteen providers.
 */
package com.zenmeria.android.payments.paymentmethods.interactor;

import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.android.core.payments.bankaccount.BankAccountController;
import com.ig.android.core.payments.bankaccount.withdrawal.BankAccountWithdrawalController;
import com.ig.android.core.payments.bpay.BPayController;
import com.ig.android.core.payments.card.deposit.CardDepositController;
import com.ig.android.core.payments.card.details.PaymentCardsController;
import com.ig.android.core.payments.card.withdrawal.CardWithdrawalController;
import com.ig.android.core.payments.paypal.deposit.PayPalDepositController;
import com.ig.android.core.payments.paypal.withdrawal.PayPalWithdrawalController;
import com.ig.android.core.payments.usbankaccount.deposit.UsBankAccountDepositController;
import com.ig.android.core.payments.usbankaccount.withdrawal.UsBankAccountWithdrawalController;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.android.payments.PaymentsAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsInteractor_Factory implements Factory<PaymentMethodsInteractor> {
  /**
   * These fields hold providers, not controllers. Constructing the factory therefore creates no
   * controller; controllers are only requested inside get().
   */
  private final Provider<CardDepositController> cardDepositControllerProvider;
  private final Provider<PaymentCardsController> paymentCardsControllerProvider;
  private final Provider<CardWithdrawalController> cardWithdrawalControllerProvider;
  private final Provider<UsBankAccountDepositController> usBankAccountDepositControllerProvider;
  private final Provider<UsBankAccountWithdrawalController> usBankAccountWithdrawalControllerProvider;
  private final Provider<PayPalDepositController> payPalDepositControllerProvider;
  private final Provider<PayPalWithdrawalController> payPalWithdrawalControllerProvider;
  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;
  private final Provider<PaymentsAccountInfoProvider> accountInfoProvider;
  private final Provider<LocaleProvider> localeProvider;
  private final Provider<BankAccountController> bankAccountControllerProvider;
  private final Provider<BankAccountWithdrawalController> bankAccountWithdrawalControllerProvider;
  private final Provider<BPayController> bPayControllerProvider;
  /**
   * Providers are stored by position. This constructor, create(), get() and newInstance all follow
   * the interactor constructor's parameter order, so adding or removing a dependency means
   * changing all four in step.
   */
  public PaymentMethodsInteractor_Factory(Provider<CardDepositController> cardDepositControllerProvider, Provider<PaymentCardsController> paymentCardsControllerProvider, Provider<CardWithdrawalController> cardWithdrawalControllerProvider, Provider<UsBankAccountDepositController> usBankAccountDepositControllerProvider, Provider<UsBankAccountWithdrawalController> usBankAccountWithdrawalControllerProvider, Provider<PayPalDepositController> payPalDepositControllerProvider, Provider<PayPalWithdrawalController> payPalWithdrawalControllerProvider, Provider<NetworkConnectionObserver> networkConnectionObserverProvider, Provider<PaymentsAccountInfoProvider> accountInfoProvider, Provider<LocaleProvider> localeProvider, Provider<BankAccountController> bankAccountControllerProvider, Provider<BankAccountWithdrawalController> bankAccountWithdrawalControllerProvider, Provider<BPayController> bPayControllerProvider) {
    this.cardDepositControllerProvider = cardDepositControllerProvider;
    this.paymentCardsControllerProvider = paymentCardsControllerProvider;
    this.cardWithdrawalControllerProvider = cardWithdrawalControllerProvider;
    this.usBankAccountDepositControllerProvider = usBankAccountDepositControllerProvider;
    this.usBankAccountWithdrawalControllerProvider = usBankAccountWithdrawalControllerProvider;
    this.payPalDepositControllerProvider = payPalDepositControllerProvider;
    this.payPalWithdrawalControllerProvider = payPalWithdrawalControllerProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.localeProvider = localeProvider;
    this.bankAccountControllerProvider = bankAccountControllerProvider;
    this.bankAccountWithdrawalControllerProvider = bankAccountWithdrawalControllerProvider;
    this.bPayControllerProvider = bPayControllerProvider;
  }
  @Override
  public PaymentMethodsInteractor get() {
    // Providers are called left to right in constructor order, from cardDepositControllerProvider
    // to bPayControllerProvider. Each call builds a new interactor, holding whatever objects the
    // providers return. If any provider throws, the providers after it are not asked and no
    // interactor is built.
    return newInstance(cardDepositControllerProvider.get() ,paymentCardsControllerProvider.get() ,cardWithdrawalControllerProvider.get() ,usBankAccountDepositControllerProvider.get() ,usBankAccountWithdrawalControllerProvider.get() ,payPalDepositControllerProvider.get() ,payPalWithdrawalControllerProvider.get() ,networkConnectionObserverProvider.get() ,accountInfoProvider.get() ,localeProvider.get() ,bankAccountControllerProvider.get() ,bankAccountWithdrawalControllerProvider.get() ,bPayControllerProvider.get());
  }
  /**
   * Returns a factory equal to one made with the constructor, passing the thirteen providers
   * through unchanged and in the same order.
   */
  public static PaymentMethodsInteractor_Factory create(
    Provider<CardDepositController> cardDepositControllerProvider,
    Provider<PaymentCardsController> paymentCardsControllerProvider,
    Provider<CardWithdrawalController> cardWithdrawalControllerProvider,
    Provider<UsBankAccountDepositController> usBankAccountDepositControllerProvider,
    Provider<UsBankAccountWithdrawalController> usBankAccountWithdrawalControllerProvider,
    Provider<PayPalDepositController> payPalDepositControllerProvider,
    Provider<PayPalWithdrawalController> payPalWithdrawalControllerProvider,
    Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
    Provider<PaymentsAccountInfoProvider> accountInfoProvider,
    Provider<LocaleProvider> localeProvider,
    Provider<BankAccountController> bankAccountControllerProvider,
    Provider<BankAccountWithdrawalController> bankAccountWithdrawalControllerProvider,
    Provider<BPayController> bPayControllerProvider
    ) {
    return new PaymentMethodsInteractor_Factory (cardDepositControllerProvider, paymentCardsControllerProvider, cardWithdrawalControllerProvider, usBankAccountDepositControllerProvider, usBankAccountWithdrawalControllerProvider, payPalDepositControllerProvider, payPalWithdrawalControllerProvider, networkConnectionObserverProvider, accountInfoProvider, localeProvider, bankAccountControllerProvider, bankAccountWithdrawalControllerProvider, bPayControllerProvider);
  }


  /**
   * Takes ready-made collaborators instead of providers, so a caller can build an interactor
   * without going through get(); get() itself delegates here.
   */
  public static PaymentMethodsInteractor newInstance(CardDepositController cardDepositController, PaymentCardsController paymentCardsController, CardWithdrawalController cardWithdrawalController, UsBankAccountDepositController usBankAccountDepositController, UsBankAccountWithdrawalController usBankAccountWithdrawalController, PayPalDepositController payPalDepositController, PayPalWithdrawalController payPalWithdrawalController, NetworkConnectionObserver networkConnectionObserver, PaymentsAccountInfoProvider accountInfoProvider, LocaleProvider localeProvider, BankAccountController bankAccountController, BankAccountWithdrawalController bankAccountWithdrawalController, BPayController bPayController) {
    return new PaymentMethodsInteractor(cardDepositController,paymentCardsController,cardWithdrawalController,usBankAccountDepositController,usBankAccountWithdrawalController,payPalDepositController,payPalWithdrawalController,networkConnectionObserver,accountInfoProvider,localeProvider,bankAccountController,bankAccountWithdrawalController,bPayController);
  }
}
