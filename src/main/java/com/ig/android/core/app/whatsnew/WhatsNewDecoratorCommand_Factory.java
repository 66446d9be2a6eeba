/*
 * Dagger factory for WhatsNewDecoratorCommand that combines a WhatsNewLauncherController and an
 * InitialScreenProvider, taking each from its provider on every get() call.
 */
package com.ig.android.core.app.whatsnew;

import com.ig.android.core.app.navigation.InitialScreenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsNewDecoratorCommand_Factory
    implements Factory<WhatsNewDecoratorCommand> {
  private final Provider<WhatsNewLauncherController> controllerProvider;

  private final Provider<InitialScreenProvider> screenProvider;

  public WhatsNewDecoratorCommand_Factory(
      Provider<WhatsNewLauncherController> controllerProvider,
      Provider<InitialScreenProvider> screenProvider) {
    this.controllerProvider = controllerProvider;
    this.screenProvider = screenProvider;
  }

  @Override
  public WhatsNewDecoratorCommand get() {
    return newInstance(controllerProvider.get(), screenProvider.get());
  }

  /**
   * Builds the command from ready instances; get() calls it once it has resolved both providers.
   */
  public static WhatsNewDecoratorCommand newInstance(WhatsNewLauncherController controller,
      InitialScreenProvider screen) {
    return new WhatsNewDecoratorCommand(controller, screen);
  }
}
