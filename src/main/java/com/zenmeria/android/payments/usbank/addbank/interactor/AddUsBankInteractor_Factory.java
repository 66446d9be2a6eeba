/*
 * Builds AddUsBankInteractor instances for Dagger by pulling a UsBankAccountController from the
 * held provider on each get() call and passing it to the constructor through newInstance.
 */
package com.zenmeria.android.payments.usbank.addbank.interactor;

import com.ig.android.core.payments.usbankaccount.UsBankAccountController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddUsBankInteractor_Factory implements Factory<AddUsBankInteractor> {
  private final Provider<UsBankAccountController> controllerProvider;

  public AddUsBankInteractor_Factory(Provider<UsBankAccountController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AddUsBankInteractor get() {
    // The provider is asked afresh on every call, so whether the controller is shared or new each
    // time depends on how that provider is scoped.
    return newInstance(controllerProvider.get());
  }

  public static AddUsBankInteractor_Factory create(
      Provider<UsBankAccountController> controllerProvider) {
    return new AddUsBankInteractor_Factory(controllerProvider);
  }

  public static AddUsBankInteractor newInstance(UsBankAccountController controller) {
    return new AddUsBankInteractor(controller);
  }
}
