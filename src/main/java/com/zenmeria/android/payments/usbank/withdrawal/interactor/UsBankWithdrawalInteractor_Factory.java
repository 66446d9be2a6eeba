/*
 * Produces UsBankWithdrawalInteractor instances for Dagger from a provider of
 * UsBankAccountWithdrawalController; get() resolves the controller and then calls newInstance, and
 * create is the static entry point that wraps a provider.
 */
package com.zenmeria.android.payments.usbank.withdrawal.interactor;

import com.ig.android.core.payments.usbankaccount.withdrawal.UsBankAccountWithdrawalController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsBankWithdrawalInteractor_Factory implements Factory<UsBankWithdrawalInteractor> {
  private final Provider<UsBankAccountWithdrawalController> controllerProvider;

  public UsBankWithdrawalInteractor_Factory(
      Provider<UsBankAccountWithdrawalController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public UsBankWithdrawalInteractor get() {
    // The controller is fetched before the interactor exists, so an exception from the provider
    // stops construction and propagates to the caller.
    return newInstance(controllerProvider.get());
  }

  public static UsBankWithdrawalInteractor_Factory create(
      Provider<UsBankAccountWithdrawalController> controllerProvider) {
    return new UsBankWithdrawalInteractor_Factory(controllerProvider);
  }

  public static UsBankWithdrawalInteractor newInstance(UsBankAccountWithdrawalController controller) {
    return new UsBankWithdrawalInteractor(controller);
  }
}
