/*
 * Supplies AccountCreationSettings from SimplifiedSignUpValidationModule to the Dagger graph. The
 * module method takes no arguments, so this factory holds only the module.
 */
package com.ig.android.core.session.di;

import com.ig.android.core.base.locale.AccountCreationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimplifiedSignUpValidationModule_ProvideAccountCreationSettingsFactory implements Factory<AccountCreationSettings> {
    private final SimplifiedSignUpValidationModule module;

    public SimplifiedSignUpValidationModule_ProvideAccountCreationSettingsFactory(
            SimplifiedSignUpValidationModule module) {
        this.module = module;
    }

    @Override
    public AccountCreationSettings get() {
        return provideAccountCreationSettings(module);
    }

    public static AccountCreationSettings provideAccountCreationSettings(SimplifiedSignUpValidationModule instance) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        // Each get() calls the module again; whether the settings object is shared is up to the
        // module.
        return Preconditions.checkNotNull(instance.provideAccountCreationSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
