/*
 * Supplies the simplified sign-up flow with the account creation settings passed in at
 * construction and with three local validators, each returned as a singleton. The holder builds
 * this module once, using the settings given to getComponentWithSettings. Those settings then stay
 * fixed for the lifetime of that component.
 */
package com.ig.android.core.session.di

import com.ig.android.core.base.locale.AccountCreationSettings
import com.ig.android.core.session.presentation.simplifieddemoform.screens.email.EmailValidator
import com.ig.android.core.session.presentation.simplifieddemoform.screens.password.PasswordLocalValidator
import com.ig.android.core.session.presentation.simplifieddemoform.screens.username.UsernameLocalValidator
import dagger.Module
import dagger.Provides

@Module
class SimplifiedSignUpValidationModule (
    private val accountCreationSettings: AccountCreationSettings
) {
    @Provides
    fun provideAccountCreationSettings() = accountCreationSettings

    @Provides
    fun provideEmailValidator() = EmailValidator

    @Provides
    fun providePasswordValidator() = PasswordLocalValidator

    @Provides
    fun provideSimpleUsernameValidator() = UsernameLocalValidator
}
