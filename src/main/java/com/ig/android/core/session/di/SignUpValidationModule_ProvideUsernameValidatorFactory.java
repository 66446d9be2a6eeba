/*
 * Supplies the Dagger graph with the UsernameValidator built by SignUpValidationModule, and needs
 * no other providers.
 */
package com.ig.android.core.session.di;

import com.ig.android.core.session.validation.UsernameValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpValidationModule_ProvideUsernameValidatorFactory implements Factory<UsernameValidator> {
    private final SignUpValidationModule module;

    public SignUpValidationModule_ProvideUsernameValidatorFactory(SignUpValidationModule module) {
        this.module = module;
    }

    @Override
    public UsernameValidator get() {
        return provideUsernameValidator(module);
    }

    public static UsernameValidator provideUsernameValidator(SignUpValidationModule instance) {
        // When the module yields null, checkNotNull throws NullPointerException with this message
        // before any consumer receives the value.
        return Preconditions.checkNotNull(instance.provideUsernameValidator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
