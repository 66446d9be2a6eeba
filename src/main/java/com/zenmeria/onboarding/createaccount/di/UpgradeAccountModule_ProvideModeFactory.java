/*
 * Gives Dagger the Mode returned by UpgradeAccountModule, calling the module on each get() and
 * throwing a NullPointerException with the quoted message if the module returns null.
 */
package com.zenmeria.onboarding.createaccount.di;

import com.zenmeria.onboarding.createaccount.presentation.Mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpgradeAccountModule_ProvideModeFactory implements Factory<Mode> {
  private final UpgradeAccountModule module;

  /**
   * This binding uses no providers; the module is its only input.
   */
  public UpgradeAccountModule_ProvideModeFactory(UpgradeAccountModule module) {
    this.module = module;
  }

  @Override
  public Mode get() {
    return provideMode(module);
  }

  public static Mode provideMode(UpgradeAccountModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMode(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
