/*
 * Builds AddBankAccountInteractor objects for Dagger from two providers, one for the bank account
 * controller and one for the network connection observer. The create method wraps the providers in
 * a factory, get asks each provider for a value at the moment it is called, and newInstance does
 * the actual construction, so code that already holds both dependencies can skip the providers
 * entirely.
 */
package com.zenmeria.android.payments.bank.add.interactor;

import com.ig.android.core.payments.bankaccount.BankAccountController;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBankAccountInteractor_Factory implements Factory<AddBankAccountInteractor> {
  private final Provider<BankAccountController> controllerProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  public AddBankAccountInteractor_Factory(Provider<BankAccountController> controllerProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    this.controllerProvider = controllerProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public AddBankAccountInteractor get() {
    // Java evaluates arguments left to right, so on every call the controller provider is asked
    // before the observer provider.
    return newInstance(controllerProvider.get(), observerProvider.get());
  }

  public static AddBankAccountInteractor_Factory create(
      Provider<BankAccountController> controllerProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    return new AddBankAccountInteractor_Factory(controllerProvider, observerProvider);
  }

  public static AddBankAccountInteractor newInstance(BankAccountController controller,
      NetworkConnectionObserver observer) {
    return new AddBankAccountInteractor(controller, observer);
  }
}
