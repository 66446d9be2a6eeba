/*
 * Builds a RateAppDecoratorCommand for Dagger's Factory contract: each get call asks the provider
 * for a RateAppLauncherController and passes it to the constructor through newInstance, so every
 * call yields a new command.
 */
package com.ig.android.core.app.rateapp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppDecoratorCommand_Factory implements Factory<RateAppDecoratorCommand> {
  private final Provider<RateAppLauncherController> controllerProvider;

  public RateAppDecoratorCommand_Factory(Provider<RateAppLauncherController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public RateAppDecoratorCommand get() {
    return newInstance(controllerProvider.get());
  }

  public static RateAppDecoratorCommand newInstance(RateAppLauncherController controller) {
    return new RateAppDecoratorCommand(controller);
  }
}
