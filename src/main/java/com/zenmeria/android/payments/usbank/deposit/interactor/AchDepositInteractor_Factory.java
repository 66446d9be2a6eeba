/*
 * Creates AchDepositInteractor objects for Dagger: get() pulls a UsBankAccountDepositController
 * from the stored provider and builds the interactor via newInstance, while create wraps a
 * provider in a new factory.
 */
package com.zenmeria.android.payments.usbank.deposit.interactor;

import com.ig.android.core.payments.usbankaccount.deposit.UsBankAccountDepositController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchDepositInteractor_Factory implements Factory<AchDepositInteractor> {
  private final Provider<UsBankAccountDepositController> controllerProvider;

  public AchDepositInteractor_Factory(
      Provider<UsBankAccountDepositController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AchDepositInteractor get() {
    return newInstance(controllerProvider.get());
  }

  public static AchDepositInteractor_Factory create(
      Provider<UsBankAccountDepositController> controllerProvider) {
    return new AchDepositInteractor_Factory(controllerProvider);
  }

  /**
   * Static, so other wiring can build the interactor from a controller already in hand without
   * going through a provider.
   */
  public static AchDepositInteractor newInstance(UsBankAccountDepositController controller) {
    return new AchDepositInteractor(controller);
  }
}
