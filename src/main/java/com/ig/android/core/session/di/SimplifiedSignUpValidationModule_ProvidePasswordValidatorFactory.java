/*
 * Provides the simplified form's PasswordLocalValidator from SimplifiedSignUpValidationModule. The
 * module method is called providePasswordValidator, but the declared type is
 * PasswordLocalValidator.
 */
package com.ig.android.core.session.di;

import com.ig.android.core.session.presentation.simplifieddemoform.screens.password.PasswordLocalValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimplifiedSignUpValidationModule_ProvidePasswordValidatorFactory implements Factory<PasswordLocalValidator> {
    private final SimplifiedSignUpValidationModule module;

    public SimplifiedSignUpValidationModule_ProvidePasswordValidatorFactory(
            SimplifiedSignUpValidationModule module) {
        this.module = module;
    }

    @Override
    public PasswordLocalValidator get() {
        return providePasswordValidator(module);
    }

    public static PasswordLocalValidator providePasswordValidator(SimplifiedSignUpValidationModule instance) {
        // Every get() goes through this call. checkNotNull throws NullPointerException with this
        // message if the module returns null, so no null validator is injected.
        return Preconditions.checkNotNull(instance.providePasswordValidator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
