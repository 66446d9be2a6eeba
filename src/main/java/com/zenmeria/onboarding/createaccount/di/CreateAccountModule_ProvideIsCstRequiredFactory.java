/*
 * Supplies the boolean from CreateAccountModule.provideIsCstRequired as a Boolean binding.
 */
package com.zenmeria.onboarding.createaccount.di;

import dagger.internal.Factory;

public final class CreateAccountModule_ProvideIsCstRequiredFactory implements Factory<Boolean> {
  private final CreateAccountModule module;

  public CreateAccountModule_ProvideIsCstRequiredFactory(CreateAccountModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsCstRequired(module);
  }

  public static CreateAccountModule_ProvideIsCstRequiredFactory create(CreateAccountModule module) {
    return new CreateAccountModule_ProvideIsCstRequiredFactory(module);
  }

  public static boolean provideIsCstRequired(CreateAccountModule instance) {
    // No null check is needed here, because the module returns a primitive boolean, which get()
    // autoboxes into a non-null Boolean.
    return instance.provideIsCstRequired();
  }
}
