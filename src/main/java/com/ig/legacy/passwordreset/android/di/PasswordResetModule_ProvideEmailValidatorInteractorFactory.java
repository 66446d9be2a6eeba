/*
 * Dagger factory for EmailValidatorInteractor. Each get() pulls an EmailAddressValidator from its
 * provider, hands it to the module's provideEmailValidatorInteractor through the static proxy, and
 * rejects a null result.
 */
package com.ig.legacy.passwordreset.android.di;

import com.ig.legacy.validator.email.EmailAddressValidator;
import com.ig.legacy.validator.email.EmailValidatorInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordResetModule_ProvideEmailValidatorInteractorFactory implements Factory<EmailValidatorInteractor> {
  private final PasswordResetModule module;

  /**
   * Resolves the validator that provideEmailAddressValidator builds, so each interactor gets its
   * own new validator.
   */
  private final Provider<EmailAddressValidator> validatorProvider;

  /**
   * Only stores references; the validator is not resolved until get().
   */
  public PasswordResetModule_ProvideEmailValidatorInteractorFactory(PasswordResetModule module,
      Provider<EmailAddressValidator> validatorProvider) {
    this.module = module;
    this.validatorProvider = validatorProvider;
  }

  /**
   * Resolves the validator first, then builds the interactor around it, giving a new pair on each
   * call.
   */
  @Override
  public EmailValidatorInteractor get() {
    return provideEmailValidatorInteractor(module, validatorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static PasswordResetModule_ProvideEmailValidatorInteractorFactory create(PasswordResetModule module,
      Provider<EmailAddressValidator> validatorProvider) {
    return new PasswordResetModule_ProvideEmailValidatorInteractorFactory(module, validatorProvider);
  }

  /**
   * Proxies {@link PasswordResetModule#provideEmailValidatorInteractor(EmailAddressValidator)}.
   */
  public static EmailValidatorInteractor provideEmailValidatorInteractor(PasswordResetModule instance,
      EmailAddressValidator validator) {
    // Passes the validator straight to the module and throws a NullPointerException with this
    // message if the module returns null.
    return Preconditions.checkNotNull(instance.provideEmailValidatorInteractor(validator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
