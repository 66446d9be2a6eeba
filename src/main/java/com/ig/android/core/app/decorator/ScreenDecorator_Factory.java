/*
 * Builds a ScreenDecorator for Dagger from a DecoratorCommandsProvider; get() resolves that
 * provider, whose own construction gathers the decorator commands, and hands it to the constructor
 * through newInstance.
 */
package com.ig.android.core.app.decorator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenDecorator_Factory implements Factory<ScreenDecorator> {
  private final Provider<DecoratorCommandsProvider> decoratorCommandsProvider;

  public ScreenDecorator_Factory(Provider<DecoratorCommandsProvider> decoratorCommandsProvider) {
    this.decoratorCommandsProvider = decoratorCommandsProvider;
  }

  @Override
  public ScreenDecorator get() {
    return newInstance(decoratorCommandsProvider.get());
  }

  public static ScreenDecorator newInstance(DecoratorCommandsProvider decoratorCommandsProvider) {
    return new ScreenDecorator(decoratorCommandsProvider);
  }
}
