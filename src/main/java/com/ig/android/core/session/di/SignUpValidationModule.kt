/*
 * Provides the four validators for the demo sign-up form. Each provider returns a named singleton
 * without calling a constructor, so every injection gets the same instance.
 */
package com.ig.android.core.session.di

import com.ig.android.core.session.validation.ClientNameValidator
import com.ig.android.core.session.validation.EmailValidator
import com.ig.android.core.session.validation.PasswordValidator
import com.ig.android.core.session.validation.UsernameValidator
import dagger.Module
import dagger.Provides

@Module
class SignUpValidationModule {

    @Provides
    fun provideClientNameValidator() = ClientNameValidator

    @Provides
    fun provideEmailValidator() = EmailValidator

    @Provides
    fun providePasswordValidator() = PasswordValidator

    @Provides
    fun provideUsernameValidator() = UsernameValidator
}
