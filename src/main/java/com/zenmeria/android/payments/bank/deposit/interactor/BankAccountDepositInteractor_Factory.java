/*
 * Builds BankAccountDepositInteractor objects for Dagger from a provider of the deposit controller
 * and a provider of the network connection observer. create wraps the two providers in a factory
 * instance. get resolves both providers each time it is called and forwards the values to
 * newInstance, which does the only construction here and can also be called directly with ready
 * dependencies.
 */
package com.zenmeria.android.payments.bank.deposit.interactor;

import com.ig.android.core.payments.bankaccount.deposit.BankAccountDepositController;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAccountDepositInteractor_Factory implements Factory<BankAccountDepositInteractor> {
  private final Provider<BankAccountDepositController> controllerProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  public BankAccountDepositInteractor_Factory(
      Provider<BankAccountDepositController> controllerProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    this.controllerProvider = controllerProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public BankAccountDepositInteractor get() {
    // Arguments are evaluated left to right, so the controller provider is queried before the
    // observer provider; each call to get creates a new interactor around whatever the providers
    // return at that time.
    return newInstance(controllerProvider.get(), observerProvider.get());
  }

  public static BankAccountDepositInteractor_Factory create(
      Provider<BankAccountDepositController> controllerProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    return new BankAccountDepositInteractor_Factory(controllerProvider, observerProvider);
  }

  public static BankAccountDepositInteractor newInstance(BankAccountDepositController controller,
      NetworkConnectionObserver observer) {
    return new BankAccountDepositInteractor(controller, observer);
  }
}
