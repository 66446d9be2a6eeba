/*
 * Gives the Dagger graph a PasswordValidator that SignUpValidationModule builds, with nothing else
 * injected into it.
 */
package com.ig.android.core.session.di;

import com.ig.android.core.session.validation.PasswordValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpValidationModule_ProvidePasswordValidatorFactory implements Factory<PasswordValidator> {
    private final SignUpValidationModule module;

    public SignUpValidationModule_ProvidePasswordValidatorFactory(SignUpValidationModule module) {
        this.module = module;
    }

    @Override
    public PasswordValidator get() {
        return providePasswordValidator(module);
    }

    public static PasswordValidator providePasswordValidator(SignUpValidationModule instance) {
        // checkNotNull turns a null from the module into a NullPointerException with this message,
        // so dependents always get a non-null validator.
        return Preconditions.checkNotNull(instance.providePasswordValidator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
