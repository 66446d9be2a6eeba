/*
 * Gives the Dagger graph the EmailValidator from the validation package, produced by
 * SignUpValidationModule with no further inputs.
 */
package com.ig.android.core.session.di;

import com.ig.android.core.session.validation.EmailValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpValidationModule_ProvideEmailValidatorFactory implements Factory<EmailValidator> {
    private final SignUpValidationModule module;

    public SignUpValidationModule_ProvideEmailValidatorFactory(SignUpValidationModule module) {
        this.module = module;
    }

    @Override
    public EmailValidator get() {
        return provideEmailValidator(module);
    }

    public static EmailValidator provideEmailValidator(SignUpValidationModule instance) {
        // If provideEmailValidator returns null, checkNotNull throws NullPointerException here
        // rather than injecting null.
        return Preconditions.checkNotNull(instance.provideEmailValidator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
