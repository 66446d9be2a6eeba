/*
 * Hands Dagger the Mode returned by CreateAccountModule, calling the module on every get() and
 * throwing a NullPointerException with the quoted message if it returns null.
 */
package com.zenmeria.onboarding.createaccount.di;

import com.zenmeria.onboarding.createaccount.presentation.Mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateAccountModule_ProvideModeFactory implements Factory<Mode> {
  private final CreateAccountModule module;

  /**
   * The module is the only input; this binding uses no providers.
   */
  public CreateAccountModule_ProvideModeFactory(CreateAccountModule module) {
    this.module = module;
  }

  @Override
  public Mode get() {
    return provideMode(module);
  }

  public static Mode provideMode(CreateAccountModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMode(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
