/*
 * Exposes the module's provideIsCstRequired flag as a Boolean binding that needs no other
 * dependency.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.di;

import dagger.internal.Factory;

public final class GenericPendingRequirementModule_ProvideIsCstRequiredFactory implements Factory<Boolean> {
  private final GenericPendingRequirementModule module;

  public GenericPendingRequirementModule_ProvideIsCstRequiredFactory(
      GenericPendingRequirementModule module) {
    this.module = module;
  }

  /**
   * The static helper returns a primitive boolean, which is boxed here; a primitive cannot be
   * null, so no null check is needed.
   */
  @Override
  public Boolean get() {
    return provideIsCstRequired(module);
  }

  public static GenericPendingRequirementModule_ProvideIsCstRequiredFactory create(
      GenericPendingRequirementModule module) {
    return new GenericPendingRequirementModule_ProvideIsCstRequiredFactory(module);
  }

  public static boolean provideIsCstRequired(GenericPendingRequirementModule instance) {
    return instance.provideIsCstRequired();
  }
}
