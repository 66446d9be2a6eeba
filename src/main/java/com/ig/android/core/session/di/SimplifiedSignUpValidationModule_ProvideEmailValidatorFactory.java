/*
 * Provides the simplified demo form's EmailValidator, which is a different type from the
 * validation package's EmailValidator of the same name, using SimplifiedSignUpValidationModule.
 */
package com.ig.android.core.session.di;

import com.ig.android.core.session.presentation.simplifieddemoform.screens.email.EmailValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimplifiedSignUpValidationModule_ProvideEmailValidatorFactory implements Factory<EmailValidator> {
    private final SimplifiedSignUpValidationModule module;

    public SimplifiedSignUpValidationModule_ProvideEmailValidatorFactory(SimplifiedSignUpValidationModule module) {
        this.module = module;
    }

    @Override
    public EmailValidator get() {
        return provideEmailValidator(module);
    }

    public static EmailValidator provideEmailValidator(SimplifiedSignUpValidationModule instance) {
        // A null from provideEmailValidator is rejected here with a NullPointerException that
        // carries this message.
        return Preconditions.checkNotNull(instance.provideEmailValidator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
