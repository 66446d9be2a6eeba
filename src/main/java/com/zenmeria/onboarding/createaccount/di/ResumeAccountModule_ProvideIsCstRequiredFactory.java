/*
 * Exposes ResumeAccountModule.provideIsCstRequired as a Boolean binding, calling the module on
 * each get().
 */
package com.zenmeria.onboarding.createaccount.di;

import dagger.internal.Factory;

public final class ResumeAccountModule_ProvideIsCstRequiredFactory implements Factory<Boolean> {
  private final ResumeAccountModule module;

  public ResumeAccountModule_ProvideIsCstRequiredFactory(ResumeAccountModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsCstRequired(module);
  }

  public static ResumeAccountModule_ProvideIsCstRequiredFactory create(ResumeAccountModule module) {
    return new ResumeAccountModule_ProvideIsCstRequiredFactory(module);
  }

  public static boolean provideIsCstRequired(ResumeAccountModule instance) {
    // The primitive result is boxed by get(), so it needs no null check, unlike the bindings that
    // return objects.
    return instance.provideIsCstRequired();
  }
}
