/*
 * Exposes UpgradeAccountModule.provideIsCstRequired as a Boolean binding, asking the module again
 * on every get().
 */
package com.zenmeria.onboarding.createaccount.di;

import dagger.internal.Factory;

public final class UpgradeAccountModule_ProvideIsCstRequiredFactory
    implements Factory<Boolean> {
  private final UpgradeAccountModule module;

  public UpgradeAccountModule_ProvideIsCstRequiredFactory(UpgradeAccountModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsCstRequired(module);
  }

  public static UpgradeAccountModule_ProvideIsCstRequiredFactory create(
      UpgradeAccountModule module) {
    return new UpgradeAccountModule_ProvideIsCstRequiredFactory(module);
  }

  public static boolean provideIsCstRequired(UpgradeAccountModule instance) {
    // The result is a primitive and cannot be null, so, unlike the Mode binding, this skips
    // Preconditions.checkNotNull.
    return instance.provideIsCstRequired();
  }
}
