/*
 * Builds a RateAppLauncherController from a RateAppEventsCommunicator and a
 * RateAppPropertyManager. Each get call fetches both from their providers and hands them to the
 * constructor through newInstance.
 */
package com.ig.android.core.app.rateapp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppLauncherController_Factory implements Factory<RateAppLauncherController> {
  private final Provider<RateAppEventsCommunicator> communicatorProvider;

  private final Provider<RateAppPropertyManager> propertyManagerProvider;

  public RateAppLauncherController_Factory(Provider<RateAppEventsCommunicator> communicatorProvider,
      Provider<RateAppPropertyManager> propertyManagerProvider) {
    this.communicatorProvider = communicatorProvider;
    this.propertyManagerProvider = propertyManagerProvider;
  }

  @Override
  public RateAppLauncherController get() {
    // The communicator is fetched before the property manager, matching the constructor's argument
    // order, and each get call makes a new controller.
    return newInstance(communicatorProvider.get(), propertyManagerProvider.get());
  }

  public static RateAppLauncherController newInstance(RateAppEventsCommunicator communicator,
      RateAppPropertyManager propertyManager) {
    return new RateAppLauncherController(communicator, propertyManager);
  }
}
