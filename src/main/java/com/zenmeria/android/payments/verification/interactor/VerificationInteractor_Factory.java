/*
 * Creates VerificationInteractor objects for Dagger by pulling a VerificationController from the
 * stored provider on each get() and constructing the interactor through newInstance.
 */
package com.zenmeria.android.payments.verification.interactor;

import com.ig.android.core.payments.verification.VerificationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationInteractor_Factory implements Factory<VerificationInteractor> {
  private final Provider<VerificationController> controllerProvider;

  public VerificationInteractor_Factory(Provider<VerificationController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public VerificationInteractor get() {
    return newInstance(controllerProvider.get());
  }

  /**
   * Static entry point that wraps a controller provider in a new factory; nothing is called on the
   * provider until get() runs.
   */
  public static VerificationInteractor_Factory create(
      Provider<VerificationController> controllerProvider) {
    return new VerificationInteractor_Factory(controllerProvider);
  }

  public static VerificationInteractor newInstance(VerificationController controller) {
    return new VerificationInteractor(controller);
  }
}
