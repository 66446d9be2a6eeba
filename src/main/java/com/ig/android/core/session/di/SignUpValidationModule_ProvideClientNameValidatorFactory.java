/*
 * Hands the Dagger graph a ClientNameValidator built by SignUpValidationModule, with no other
 * dependencies needed.
 */
package com.ig.android.core.session.di;

import com.ig.android.core.session.validation.ClientNameValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpValidationModule_ProvideClientNameValidatorFactory implements Factory<ClientNameValidator> {
    private final SignUpValidationModule module;

    public SignUpValidationModule_ProvideClientNameValidatorFactory(SignUpValidationModule module) {
        this.module = module;
    }

    @Override
    public ClientNameValidator get() {
        return provideClientNameValidator(module);
    }

    public static ClientNameValidator provideClientNameValidator(SignUpValidationModule instance) {
        // A null from the module makes checkNotNull throw NullPointerException with this message,
        // so consumers never see a null validator.
        return Preconditions.checkNotNull(instance.provideClientNameValidator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
