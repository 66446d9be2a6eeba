/*
 * Gives Dagger the AccountCreationSettings returned by CreateAccountModule. It has no other
 * dependencies, so get() just calls the module's provide method.
 */
package com.zenmeria.onboarding.createaccount.di;

import com.ig.android.core.base.locale.AccountCreationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateAccountModule_ProvideAccountCreationSettingsFactory
    implements Factory<AccountCreationSettings> {
  private final CreateAccountModule module;

  public CreateAccountModule_ProvideAccountCreationSettingsFactory(CreateAccountModule module) {
    this.module = module;
  }

  @Override
  public AccountCreationSettings get() {
    return provideAccountCreationSettings(module);
  }

  public static CreateAccountModule_ProvideAccountCreationSettingsFactory create(
      CreateAccountModule module) {
    // Stores only the module; the settings are not read until get() is called.
    return new CreateAccountModule_ProvideAccountCreationSettingsFactory(module);
  }

  public static AccountCreationSettings provideAccountCreationSettings(CreateAccountModule instance) {
    // A null result is rejected with a NullPointerException carrying this message, because the
    // binding is not declared nullable.
    return Preconditions.checkNotNull(
        instance.provideAccountCreationSettings(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
