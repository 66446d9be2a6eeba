/*
 * Provides the UsernameLocalValidator for the simplified form, obtained from
 * SimplifiedSignUpValidationModule.provideSimpleUsernameValidator, which needs no other
 * dependencies.
 */
package com.ig.android.core.session.di;

import com.ig.android.core.session.presentation.simplifieddemoform.screens.username.UsernameLocalValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimplifiedSignUpValidationModule_ProvideSimpleUsernameValidatorFactory implements Factory<UsernameLocalValidator> {
    private final SimplifiedSignUpValidationModule module;

    public SimplifiedSignUpValidationModule_ProvideSimpleUsernameValidatorFactory(
            SimplifiedSignUpValidationModule module) {
        this.module = module;
    }

    @Override
    public UsernameLocalValidator get() {
        return provideSimpleUsernameValidator(module);
    }

    public static UsernameLocalValidator provideSimpleUsernameValidator(SimplifiedSignUpValidationModule instance) {
        // The module is asked again on each get(), and checkNotNull throws NullPointerException
        // with this message if it answers null.
        return Preconditions.checkNotNull(instance.provideSimpleUsernameValidator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
