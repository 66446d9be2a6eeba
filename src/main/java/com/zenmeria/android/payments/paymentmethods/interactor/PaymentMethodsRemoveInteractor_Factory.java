/*
 * Builds a PaymentMethodsRemoveInteractor from a payment-cards controller, a US bank account
 * controller and a bank account controller. get() resolves the three providers and hands the
 * values to newInstance, which calls the interactor constructor, so each get() gives a new
 * interactor. create() builds the factory from the same three providers in the same order.
 */
package com.zenmeria.android.payments.paymentmethods.interactor;

import com.ig.android.core.payments.bankaccount.BankAccountController;
import com.ig.android.core.payments.card.details.PaymentCardsController;
import com.ig.android.core.payments.usbankaccount.UsBankAccountController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsRemoveInteractor_Factory implements Factory<PaymentMethodsRemoveInteractor> {
  private final Provider<PaymentCardsController> paymentCardsControllerProvider;
  private final Provider<UsBankAccountController> usBankAccountControllerProvider;
  private final Provider<BankAccountController> bankAccountControllerProvider;
  public PaymentMethodsRemoveInteractor_Factory(Provider<PaymentCardsController> paymentCardsControllerProvider, Provider<UsBankAccountController> usBankAccountControllerProvider, Provider<BankAccountController> bankAccountControllerProvider) {
    this.paymentCardsControllerProvider = paymentCardsControllerProvider;
    this.usBankAccountControllerProvider = usBankAccountControllerProvider;
    this.bankAccountControllerProvider = bankAccountControllerProvider;
  }
  @Override
  public PaymentMethodsRemoveInteractor get() {
    // Providers are asked in constructor order: payment cards, US bank account, then bank account.
    // A provider that throws stops the ones after it.
    return newInstance(paymentCardsControllerProvider.get() ,usBankAccountControllerProvider.get() ,bankAccountControllerProvider.get());
  }
  public static PaymentMethodsRemoveInteractor_Factory create(
    Provider<PaymentCardsController> paymentCardsControllerProvider,
    Provider<UsBankAccountController> usBankAccountControllerProvider,
    Provider<BankAccountController> bankAccountControllerProvider
    ) {
    return new PaymentMethodsRemoveInteractor_Factory (paymentCardsControllerProvider, usBankAccountControllerProvider, bankAccountControllerProvider);
  }


  /**
   * Accepts controllers directly, so a caller holding them can build the interactor without any
   * provider. The argument order must match the interactor constructor.
   */
  public static PaymentMethodsRemoveInteractor newInstance(PaymentCardsController paymentCardsController, UsBankAccountController usBankAccountController, BankAccountController bankAccountController) {
    return new PaymentMethodsRemoveInteractor(paymentCardsController,usBankAccountController,bankAccountController);
  }
}
