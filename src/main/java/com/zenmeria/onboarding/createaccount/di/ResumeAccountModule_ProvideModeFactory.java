/*
 * Gives Dagger the Mode chosen by ResumeAccountModule. Each get() calls the module again and
 * throws a NullPointerException with the quoted message if the result is null.
 */
package com.zenmeria.onboarding.createaccount.di;

import com.zenmeria.onboarding.createaccount.presentation.Mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResumeAccountModule_ProvideModeFactory implements Factory<Mode> {
  private final ResumeAccountModule module;

  /**
   * Only the module is stored; this binding has no provider inputs.
   */
  public ResumeAccountModule_ProvideModeFactory(ResumeAccountModule module) {
    this.module = module;
  }

  @Override
  public Mode get() {
    return provideMode(module);
  }

  public static Mode provideMode(ResumeAccountModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMode(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
