/*
 * Dagger factory for EmailAddressValidator that delegates to the module on each get() and checks
 * the result is not null. It has no dependencies, so only the module is stored.
 */
package com.ig.legacy.passwordreset.android.di;

import com.ig.legacy.validator.email.EmailAddressValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordResetModule_ProvideEmailAddressValidatorFactory implements Factory<EmailAddressValidator> {
  private final PasswordResetModule module;

  /**
   * Stores the module; creation of the validator is deferred to get().
   */
  public PasswordResetModule_ProvideEmailAddressValidatorFactory(PasswordResetModule module) {
    this.module = module;
  }

  /**
   * Builds a new validator on every call, since the binding is unscoped.
   */
  @Override
  public EmailAddressValidator get() {
    return provideEmailAddressValidator(module);
  }

  public static PasswordResetModule_ProvideEmailAddressValidatorFactory create(PasswordResetModule module) {
    return new PasswordResetModule_ProvideEmailAddressValidatorFactory(module);
  }

  /**
   * Proxies {@link PasswordResetModule#provideEmailAddressValidator()}.
   */
  public static EmailAddressValidator provideEmailAddressValidator(PasswordResetModule instance) {
    // Throws a NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(instance.provideEmailAddressValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
